package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Storage's UploadTask (not served): a Task of the upload to the in-memory
 * bucket, completed by StorageReference.putFile; every Task member goes to the task of a
 * TaskCompletionSource.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private final StorageReference reference;
    private final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();

    UploadTask(StorageReference reference) {
        this.reference = reference;
    }

    void succeed(long bytesTransferred) {
        source.setResult(new TaskSnapshot(reference, bytesTransferred));
    }

    void fail(Exception e) {
        source.setException(e);
    }

    public class TaskSnapshot {
        private final StorageReference storage;
        private final long bytesTransferred;

        TaskSnapshot(StorageReference storage, long bytesTransferred) {
            this.storage = storage;
            this.bytesTransferred = bytesTransferred;
        }

        public StorageReference getStorage() {
            return storage;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }
    }

    @Override public boolean isComplete() { return source.getTask().isComplete(); }
    @Override public boolean isSuccessful() { return source.getTask().isSuccessful(); }
    @Override public boolean isCanceled() { return source.getTask().isCanceled(); }
    @Override public TaskSnapshot getResult() { return source.getTask().getResult(); }
    @Override public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X { return source.getTask().getResult(type); }
    @Override public Exception getException() { return source.getTask().getException(); }
    @Override public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> l) { return source.getTask().addOnSuccessListener(l); }
    @Override public Task<TaskSnapshot> addOnSuccessListener(Executor e, OnSuccessListener<? super TaskSnapshot> l) { return source.getTask().addOnSuccessListener(e, l); }
    @Override public Task<TaskSnapshot> addOnSuccessListener(Activity a, OnSuccessListener<? super TaskSnapshot> l) { return source.getTask().addOnSuccessListener(a, l); }
    @Override public Task<TaskSnapshot> addOnFailureListener(OnFailureListener l) { return source.getTask().addOnFailureListener(l); }
    @Override public Task<TaskSnapshot> addOnFailureListener(Executor e, OnFailureListener l) { return source.getTask().addOnFailureListener(e, l); }
    @Override public Task<TaskSnapshot> addOnFailureListener(Activity a, OnFailureListener l) { return source.getTask().addOnFailureListener(a, l); }
    @Override public Task<TaskSnapshot> addOnCompleteListener(OnCompleteListener<TaskSnapshot> l) { return source.getTask().addOnCompleteListener(l); }
}
