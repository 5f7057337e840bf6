package ads;

/** An action kept by BaseActivity until its interstitial ad has been dealt with. */
public interface Action {
}
