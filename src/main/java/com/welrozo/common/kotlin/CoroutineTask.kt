/*
 * Runs work in three steps: start launches a main-thread coroutine that calls onPreExecute, runs
 * doInBackground on the Default dispatcher, then calls onPostExecute on main unless the task was
 * cancelled. cancel stops the job and calls onCancelled. publishProgress delivers each value to
 * onProgressUpdate on main in its own coroutine.
 */
package com.welrozo.common.kotlin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class CoroutineTask<Progress, Result> {
  protected open fun onPreExecute() {}
  protected open fun onProgressUpdate(value: Progress) {}

  abstract fun doInBackground(): Result
  abstract fun onPostExecute(result: Result)
  protected open fun onCancelled() {}
  abstract fun logTag(): String

  private var job: Job? = null

  /**
   * Does nothing before start or after the job ends, so onCancelled runs at most once per started
   * job.
   */
  fun cancel() {
    job?.takeIf { it.isActive }?.also {
      Timber.tag(logTag()).d("Cancelled")
      it.cancel()
      onCancelled()
    }
  }

  fun isCancelled() = job?.isCancelled == true

  protected fun publishProgress(value: Progress) {
    GlobalScope.launch(Dispatchers.Main) {
      onProgressUpdate(value)
    }
  }

  fun start() {
    job = GlobalScope.launch(Dispatchers.Main) {
      // step 1 - on main: before execute
      Timber.tag(logTag()).d("Started")
      // Exceptions from any step are logged and swallowed, including the CancellationException
      // that withContext throws after cancel.
      try {
        onPreExecute()

        // step 2 - on background: execute in background (async)
        val result = onExecute()

        // step 3 - on main: post execute
        if (!isCancelled()) {
          Timber.tag(logTag()).d("Complete")
          onPostExecute(result)
        }
      }
      catch (e: Exception) {
        e.printStackTrace()
        Timber.tag(logTag()).e(e)
      }
    }
  }

  private suspend fun onExecute(): Result =
      withContext(Dispatchers.Default) {
        doInBackground()
      }
}
