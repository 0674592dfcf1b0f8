package com.welrozo.log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * Records the caller's stack with the Timber frames, and every frame above them, removed.
 */
public class StackTraceRecorder extends Throwable {
    public StackTraceRecorder(String message) {
        super(message);
    }

    private boolean isInternalFrame(StackTraceElement stackTraceElement) {
        return stackTraceElement.getClassName().equals(Timber.class.getName());
    }

    @Override
    public Throwable fillInStackTrace() {
        // Must run first so getStackTrace() below has frames to filter.
        super.fillInStackTrace();
        final Iterator<StackTraceElement> iterator = Arrays.asList(getStackTrace()).iterator();
        List<StackTraceElement> filteredTrace = new ArrayList<>();
        // skip to the first stack frame internal to our framework
        while(iterator.hasNext() && !isInternalFrame(iterator.next())) {}
        // skip any available stack frames internal to our framework
        boolean foundFirstRealFrame = false;
        // Keeps every frame after the first non-Timber one. With no Timber frame at all, the
        // trace ends up empty.
        while(iterator.hasNext()) {
            final StackTraceElement stackTraceElement = iterator.next();
            if(!foundFirstRealFrame && isInternalFrame(stackTraceElement)) {
                continue;
            }
            foundFirstRealFrame = true;
            filteredTrace.add(stackTraceElement);
        }
        setStackTrace(filteredTrace.toArray(new StackTraceElement[filteredTrace.size()]));
        return this;
    }
}
