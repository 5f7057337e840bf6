package continuations;

/** A continuation that knows the frame that called it. */
public interface StackFrame {
    /**
     * Calling this repeatedly walks up the chain of calling frames.
     */
    StackFrame callerFrame();
}
