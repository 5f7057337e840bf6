package executors;

import java.util.concurrent.Executor;

/** Runs platform callbacks directly on the thread that delivers them; the kind names the caller. */
public final class ReceiverCallback implements Executor {
    public final int kind;

    public ReceiverCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // Runs synchronously, so a thrown exception reaches the thread that called execute.
        command.run();
    }
}
