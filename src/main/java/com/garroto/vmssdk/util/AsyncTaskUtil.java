/*
 * Runs a caller-supplied task on an Android AsyncTask background thread, then passes its Integer
 * result to an optional callback on the main thread.
 */
package com.garroto.vmssdk.util;

import android.os.AsyncTask;

//更新异步任务封装的工具类
public abstract class AsyncTaskUtil extends AsyncTask<Integer, Integer, Integer> {

	//定义任务接口
	public interface TaskRunable<T> {
		T run();
	}
	//定义任务完成后操作回掉接口，
	public interface PostFinishHandler<T> {
		void onTaskFinish(T result);
	}

	TaskRunable<Integer> taskRun = null;
	PostFinishHandler<Integer> finishHandler = null;

	/**
	 * 执行异步任务
	 * @param task        要执行的异步任务
	 */
	public static void doTask(TaskRunable task) {
		doTask(task, null);
	}

	public static void doTask(TaskRunable task, PostFinishHandler handler) {
		// Each call builds a new anonymous subclass because an AsyncTask instance can be executed
		// only once.
		new AsyncTaskUtil(task, handler) {
			@Override
			protected Integer doInBackground(Integer... objects) {
				return taskRun.run();
			}

			@Override
			protected void onPostExecute(Integer integer) {
				// The one-argument doTask passes a null handler, so the result is then dropped.
				if (finishHandler != null) {
					finishHandler.onTaskFinish(integer);
				}
			}
		}.execute();
	}


	public AsyncTaskUtil(TaskRunable task, PostFinishHandler handler){
		taskRun = task;
		finishHandler = handler;
	}

}
