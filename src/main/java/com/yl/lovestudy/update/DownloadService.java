/*
 * Downloads an update APK inside a bound Android service and hands the file back for installation.
 * A client binds through bindService, then calls DownloadBinder.start with an UpdateAppBean and a
 * DownloadCallback. startDownload builds the URL and the target path, then runs DownloadAsync,
 * which streams the HTTP body to disk on a worker thread. The task reports on the main thread to
 * FileDownloadCallBack, which forwards to the client callback, updates the shared notification
 * under NOTIFY_ID, and finally installs the APK or posts an install notification before the
 * service stops.
 */
package com.yl.lovestudy.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载服务类
 */
public class DownloadService extends Service{

	private static final String TAG = DownloadService.class.getSimpleName();
	/**
	 * Returned from every onBind; its start method is the only way to begin a download.
	 */
	private DownloadBinder binder = new DownloadBinder();
	private NotificationManager mNotificationManager;
	/**
	 * Shared by setUpNotification, stop and FileDownloadCallBack; while it is null those paths
	 * skip notification updates and onResponse installs directly.
	 */
	private NotificationCompat.Builder mBuilder;
	/**
	 * Every notification reuses this id, so each update replaces the previous one and a single
	 * cancel removes it.
	 */
	private static final int NOTIFY_ID = 0;
	/**
	 * While true, setUpNotification returns before creating a builder.
	 */
	private boolean mDismissNotificationProgress = true;

	/**
	 * Set as soon as binding is requested and cleared in close; it does not confirm that binding
	 * succeeded.
	 */
	public static boolean isRunning = false;

	/**
	 * BIND_AUTO_CREATE creates the service if it is not running; the caller's connection then
	 * receives the DownloadBinder.
	 */
	public static void bindService(Context context, ServiceConnection connection) {
		context.bindService(new Intent(context, DownloadService.class),
				connection, Context.BIND_AUTO_CREATE);
		isRunning = true;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Must be set before any download, because the notify and cancel calls below use it
		// without null checks.
		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		mNotificationManager = null;
		super.onDestroy();
	}

	//设置通知栏
	private void setUpNotification() {
		if (mDismissNotificationProgress) {
			return;
		}
		mBuilder = new NotificationCompat.Builder(this);
		// setOngoing stops the user from swiping the notification away during the download; later
		// updates assign flags directly and drop this.
		mBuilder.setContentTitle("开始下载")
				.setContentText("正在连接服务器")
				.setSmallIcon(R.mipmap.icon)
				.setLargeIcon(AppUpdateUtils.drawableToBitmap(AppUpdateUtils.getAppIcon(this)))
				.setOngoing(true)
				.setAutoCancel(true)
				.setWhen(System.currentTimeMillis());
		//发起通知
		mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
	}

	/**
	 * 开始下载
	 * @param mUpdateApp  下载bean实体
	 * @param callback      下载接口回调
	 */
	private void startDownload(UpdateAppBean mUpdateApp, DownloadCallback callback) {
		// app_urls is a server-relative path, joined to Constant.getBaseUrl() when the task is
		// executed.
		String appUrl = mUpdateApp.getApp_urls();
		// A null or empty path stops the service through stop without starting a task, so the
		// client callback never hears about it.
		if (TextUtils.isEmpty(appUrl)) {
			stop("新版本下载路径错误");
			return;
		}
		String appName = AppUpdateUtils.getApkName(mUpdateApp);
		// filePath is a directory and the APK is written to filePath + appName with no separator
		// added, so this path must end with one.
		String filePath =  AppUpdateUtils.getAppFilePath(mUpdateApp);
		File file = new File(filePath);//取出下载apk的路劲
		// mkdirs also creates missing parents; its result is not checked, so a failure surfaces
		// later as a download error.
		if (!file.exists()) {//如果没有文件目录，先创建改路径
			file.mkdirs();
		}
		DownloadAsync  downloadAsync = new DownloadAsync();
		downloadAsync.setFileDownloadCallBack(new FileDownloadCallBack(callback));
		// Order matters: doInBackground reads index 0 as the full URL, 1 as the directory and 2 as
		// the file name.
		downloadAsync.execute(Constant.getBaseUrl()+appUrl,filePath,appName);
	}

	//下载线程
	public class DownloadAsync extends AsyncTask<String, Float, Boolean> {
		/**
		 * Content-Length of the response, -1 when the server omits it; after reading it is
		 * replaced by the byte count so the last progress report carries the real size.
		 */
		private long totalLength;
		/**
		 * Written on the worker thread and read in onPostExecute only after a successful download.
		 */
		private File apkFile;
		/**
		 * Must be set before execute, since onPreExecute calls it without a null check.
		 */
		private FileDownloadCallBack  fileDownloadCallBack;

		public FileDownloadCallBack getFileDownloadCallBack() {
			return fileDownloadCallBack;
		}

		public void setFileDownloadCallBack(FileDownloadCallBack fileDownloadCallBack) {
			this.fileDownloadCallBack = fileDownloadCallBack;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			fileDownloadCallBack.onBefore();
		}

		@Override
		protected Boolean doInBackground(String... params) {
			boolean downLoadSuccess = false;
			String appUrl = params[0];
			String filePath = params[1];
			String  appName = params[2];


			URL url = null;
			HttpURLConnection  conn = null;
			InputStream is = null;
			FileOutputStream fos = null;
			BufferedInputStream bis = null;

			try {
				url = new URL(appUrl);
				conn = (HttpURLConnection) url.openConnection();
				// 打开http连接
				conn.setRequestMethod("GET");
				// 返回码
				int statusCode = conn.getResponseCode();
				if (statusCode == HttpURLConnection.HTTP_OK) {
					is = conn.getInputStream();
					bis = new BufferedInputStream(is);
					apkFile = new File(filePath
							+ appName);
					// Removing an old copy makes the write start from an empty file instead of
					// stale bytes.
					if (apkFile.exists()) {
						try {
							apkFile.delete();
						} catch (Exception e) {
							downLoadSuccess = false;
							return downLoadSuccess;
						}
					}
					// 创建文件
					apkFile.createNewFile();
					fos = new FileOutputStream(apkFile);

					byte[] bs = new byte[128];
					// 读取到的数据长度
					int len;
					long length = 0L;
					totalLength = conn.getContentLength();
					// 下载文件的了
					long lastRefreshUiTime = 0;
					// Progress is published at most once every 3000 ms; the first chunk always
					// passes because lastRefreshUiTime starts at 0.
					long DURATION = 3000;
					// 开始下载
					while ((len = bis.read(bs)) != -1) {
						fos.write(bs, 0, len);
						length += len;
						// 控制通知进度的频率
						long curTime = System.currentTimeMillis();
						// Skipped when the length is unknown, so only the final 1f report reaches
						// the callback.
						if (curTime - lastRefreshUiTime > DURATION && totalLength > 0) {
							// For example, 1,500,000 bytes read of 3,000,000 gives 0.5.
							Float percent = (float) length / totalLength;
							Log.d(TAG, "length: " + length  + "  |data:" + totalLength +" |百分比："+ percent);
							publishProgress((float) length / totalLength);
							lastRefreshUiTime = curTime;
						}
					}
					// With no known length, the bytes actually read stand in as the total before
					// the final report.
					if (totalLength <= 0) {
						totalLength = length;
					}
					// The closing 1f report makes sure the client sees 100 percent even when the
					// last throttled update came earlier.
					publishProgress(1f);
					downLoadSuccess = true;
				}
			} catch (Exception e) {
				downLoadSuccess = false;
			} finally {
				//关闭流
				try {
					if (fos != null)
						fos.close();
					if (bis != null)
						bis.close();
					if (is != null)
						is.close();
				} catch (IOException e) {
					// 关闭失败时忽略
				}
				if (conn != null) {
					conn.disconnect();
				}
			}
			return downLoadSuccess;
		}

		@Override
		protected void onProgressUpdate(Float... values) {
			super.onProgressUpdate(values);
			// totalLength is read here on the main thread; because the final report follows the
			// fix-up above, the last call gets the actual size.
			fileDownloadCallBack.onProgress(values[0],totalLength);
		}

		@Override
		protected void onPostExecute(Boolean isSucess) {
			super.onPostExecute(isSucess);
			if ( isSucess){
				fileDownloadCallBack.onResponse(apkFile);
			}else {
				fileDownloadCallBack.onError("下载文件失败.....");
			}
			// The service stops after either outcome; FileDownloadCallBack also calls close, which
			// clears isRunning.
			stopSelf();
		}
	}

	/**
	 * 停止服务并关闭通知栏
	 * @param message
	 */
	private void stop(String message) {
		// Without a builder only close runs, so the message is never shown.
		if (mBuilder != null) {
			mBuilder.setContentTitle(AppUpdateUtils.getAppName(this)).setContentText(message);
			Notification notification = mBuilder.build();
			// Assigning flags instead of combining them drops the ongoing flag, so this
			// notification can be dismissed and clears itself when tapped.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			mNotificationManager.notify(NOTIFY_ID,notification);
		}
		close();
	}

	private void close() {
		stopSelf();
		isRunning = false;
	}

	/**
	 * start is the client's entry point and runs on the caller's thread; AsyncTask.execute expects
	 * that thread to be the main thread.
	 */
	public class DownloadBinder extends Binder {
		/**
		 * 开始下载
		 * @param mUpdateApp
		 * @param callback
		 */
		public void start(UpdateAppBean mUpdateApp, DownloadCallback callback) {
			startDownload(mUpdateApp, callback);
		}
	}

	/**
	 * 文件下载监听
	 */
	public interface DownloadCallback {

		/**
		 * Called from onBefore on the main thread before the request is opened.
		 */
		void onStart();

		/**
		 * 下载进度
		 * @param progress
		 */
		void onProgress(float progress,long data);

		/**
		 * 总大小
		 * @param total
		 */
		void setMax(long total);

		/**
		 * Returning false means the client handles the file itself; the service then closes
		 * without installing or notifying.
		 */
		boolean onFinish(File file);

		void onError(String msg);
	}

	//下载回调
	class FileDownloadCallBack  implements FileCallback {
		/**
		 * Last percent forwarded; it starts at 0, so a fraction that rounds to 0 percent is not
		 * forwarded.
		 */
		int oldRate = 0;
		private final DownloadCallback mCallBack;

		public FileDownloadCallBack(@Nullable DownloadCallback callback) {
			this.mCallBack = callback;
		}

		@Override
		public void onBefore() {
			/**准备就绪，显示通知*/
			setUpNotification();
			if (mCallBack != null) {
				mCallBack.onStart();
			}
		}

		@Override
		public void onProgress(float progress, long total) {
			// For example, 0.347 rounds to 35; later reports that round to the same value are
			// dropped.
			int rate = Math.round(progress * 100);
			/**可能频繁回调，判断一下值有修改再更新*/
			if (oldRate != rate) {
				if (mCallBack != null) {
					// setMax receives the same total right before each onProgress call.
					mCallBack.setMax(total);
					mCallBack.onProgress(progress,total);
				}
				if (mBuilder != null) {//更新通知栏进度
					mBuilder.setContentTitle("正在下载：" + AppUpdateUtils.getAppName(DownloadService.this))
							.setContentText(rate + "%")
							.setProgress(100, rate, false)
							.setWhen(System.currentTimeMillis());

					Notification notification = mBuilder.build();
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					mNotificationManager.notify(NOTIFY_ID,notification);
				}
				oldRate = rate;
			}
		}

		@Override
		public void onError(String msg) {
			// Runs on the main thread, because onError is reached from onPostExecute.
			Toast.makeText(DownloadService.this, "更新新版本出错，" + msg, Toast.LENGTH_SHORT ).show();
			if (mCallBack != null) {
				mCallBack.onError(msg);
			}
			try {
				// The progress notification is removed before the service stops so no stale entry
				// remains.
				mNotificationManager.cancel(NOTIFY_ID);
				close();
			}catch (Exception ex){
				ex.printStackTrace();
			}
		}

		@Override
		public void onResponse(File response) {
			/**通知安装*/
			if (mCallBack != null) {
				if (!mCallBack.onFinish(response)) {
					close();
					return;
				}
			}
			try {
				// With the app in the foreground or no builder, install starts at once; otherwise
				// a tap-to-install notification is posted.
				if (AppUpdateUtils.isAppOnForeground(DownloadService.this) || mBuilder == null) {//如果在app在前台或者通知栏为空，跳转到安装界面
					mNotificationManager.cancel(NOTIFY_ID);
					AppUpdateUtils.installApp(DownloadService.this,response);
				} else {//否则设置通知点，等待用户点击通知栏通知下载完成
					Intent intent = AppUpdateUtils.getInstallAppIntent(DownloadService.this,response);
					// Request code 0 with FLAG_UPDATE_CURRENT updates the extras of any earlier
					// pending intent for the same target.
					PendingIntent pendingIntent = PendingIntent.getActivity(DownloadService.this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
					mBuilder.setContentIntent(pendingIntent)
							.setContentTitle(AppUpdateUtils.getAppName(DownloadService.this))
							.setContentText("下载完成，请点击安装")
							.setProgress(0,0,false)
							.setDefaults(Notification.DEFAULT_ALL);

					Notification notification = mBuilder.build();
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					mNotificationManager.notify(NOTIFY_ID,notification);
				}
				close();
			}catch (Exception e){
				e.printStackTrace();
			}finally {
				// close runs in finally, so the service stops even when the install call throws.
				close();
			}
		}
	}

}
