package storage;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.android.gms.tasks.Task;

/**
 * Holds an activity with what it waits on: the progress shown while a list loads, the clicked
 * view of a pending selection, or the task of a consent or Play request.
 */
public final class ImageSaver {
    public final Object selectionActivity;
    public final Object clickedView;
    public Task task;
    public ProgressDialog progressDialog;

    public ImageSaver(Object selectionActivity, Object clickedView) {
        this.selectionActivity = selectionActivity;
        this.clickedView = clickedView;
    }

    public ImageSaver(Activity activity) {
        this(activity, null);
    }

    /** Shows the progress while the list loads. */
    public final void prepare() {
        // The selection activity must be an Activity here, or the cast fails.
        progressDialog = new ProgressDialog((Activity) selectionActivity);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
    }

    /**
     * May be called before prepare; without a dialog it does nothing.
     */
    public final void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns the stored task without starting anything; null until a task is set.
     */
    public final Task start() {
        return task;
    }

    public final Task getTask() {
        return task;
    }
}
