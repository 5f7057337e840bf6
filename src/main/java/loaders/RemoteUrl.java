package loaders;

/** The model type of a remote image address. */
public final class RemoteUrl {
}
