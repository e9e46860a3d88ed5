/*
 * Shares one download among several DCallback listeners. run starts RequestHandler.download with
 * this object as the callback, and each event it receives is re-posted to every registered
 * listener through RequestHandler.handler. On success or failure the optional Call is told the URI
 * first; then listeners get the result and the list is emptied. newTask creates the manager with
 * its first listener, and addTask, removeTask and clearTask edit the list under the instance lock.
 */
package com.pribevia.work.merchant.override.api.base;

import com.pribevia.work.merchant.override.helper.Log;

import java.util.ArrayList;
import java.util.List;

public class TaskManager implements DCallback, Runnable {
	private final String mUri;

	private final String mPath;

	private final TaskManager mInstance = this;

	private final Call<Integer, String> mCall;//notified with the uri when the download ends.

	private final List<DCallback> mCallbacks = new ArrayList<>();

	private TaskManager(String uri, String path, Call<Integer, String> call) {
		mCall = call;
		mPath = path;
		mUri = uri;
	}

	@Override
	public void onStart(String uri) {
		try {
			for (DCallback call : mCallbacks)
				RequestHandler.handler(call, uri, RequestHandler.START);
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
	}

	@Override
	public int onProgress(String uri, long progress, long total) {
		try {
			for (DCallback call : mCallbacks)
				RequestHandler.handler(call, uri, progress, total);
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
		// Returns 0 every time; the value does not depend on the listeners.
		return 0;
	}

	@Override
	public void onSuccess(String uri, String path) {
		try {
			// The Call is notified before the listeners, and it gets mUri rather than the uri
			// argument.
			invokeCall();
			for (DCallback call : mCallbacks)
				RequestHandler.handler(call, uri, path);
			// Because the list is cleared after delivery, a later run reaches only listeners added
			// afterward.
			mCallbacks.clear();
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
	}

	@Override
	public void onFailure(String uri, Throwable throwable) {
		try {
			invokeCall();
			for (DCallback call : mCallbacks)
				RequestHandler.handler(call, uri, throwable);
			mCallbacks.clear();
		} catch (Throwable t) {
			Log.e(t);
		}
	}

	@Override
	public void run() {
		try {
			RequestHandler.download(mUri, mPath, mInstance);
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
	}

	public TaskManager addTask(DCallback callback) {
		try {
			if (null != callback) {
				synchronized (this) {
					mCallbacks.add(callback);
				}
			}
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
		return this;
	}

	public TaskManager removeTask(DCallback callback) {
		try {
			if(null != callback) {
				synchronized (this) {
					// List.remove drops one occurrence per pass, so the loop removes every
					// duplicate entry of the same callback.
					while (mCallbacks.contains(callback))
						mCallbacks.remove(callback);
				}
			}
		} catch(Throwable throwable) {
			Log.e(throwable);
		}
		return this;
	}

	public TaskManager clearTask() {
		try {
			synchronized (this) {
				mCallbacks.clear();
			}
		} catch(Throwable throwable) {
			Log.e(throwable);
		}
		return this;
	}

	private TaskManager invokeCall() {
		try {
			if (null != mCall)
				mCall.call(mUri);
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
		return this;
	}

	public static TaskManager newTask(String url, String path, DCallback callback, Call<Integer, String> call) {
		TaskManager tManager = new TaskManager(url, path, call);
		// addTask skips a null callback, which leaves the list empty.
		tManager.addTask(callback);
		return tManager;
	}
}
