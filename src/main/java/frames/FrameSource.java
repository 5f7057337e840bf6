package frames;

/** The model type of an animation's frames. */
public interface FrameSource {
}
