/*
 * Offers to install the "com.elraria.market" package when the device does not have it, and handles
 * the whole flow from prompt to installer. checkInstall looks up the package, and showAlertDlg
 * asks the user. On accept, a background thread downloads the APK to external storage or the cache
 * directory. The thread posts the result through the Handler, which runs on the constructing
 * thread and either opens the system installer or shows an error dialog. The force flag, fixed by
 * the static entry point, decides whether declining, failing or launching the installer also ends
 * the whole process.
 */
package com.elraria.check;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.FileUtils;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MarketChecker {
	/**
	 * Used for the package lookup, every dialog, the cache directory and starting the installer.
	 */
	private Context mContext;

	// 外部设定
	private boolean force = false;

	// 标准资料
	private static final String S_APP_URL="http://store.example/update/app.apk";
	/**
	 * Starts with a slash because it is concatenated directly onto a directory path with no
	 * separator.
	 */
	private static final String S_APP_NAME="/elraRiaMarket.apk";
	/**
	 * The %s is filled with the host application's label in showAlertDlg.
	 */
	private static final String S_ALERT_MSG="使用N多市场，\n帮助维护「%s」的更新？";
	private static final String S_INSTALL="安装";
	private static final String S_DOWNLOAD_FAILED="下载失败！";
	private static final String S_WAIT="正在下载，请稍候…";

	/**
	 * Non-forcing entry point: the user can decline and the app keeps running.
	 */
	public static void check(Context context) {
		MarketChecker checker = new MarketChecker(context);
		checker.force = false;
		checker.checkInstall();		
	}
	
	/**
	 * Forcing entry point: every outcome except a successful launch of the installer ends the
	 * process.
	 */
	public static void checkClose(Context context) {
		MarketChecker checker = new MarketChecker(context);
		checker.force = true;
		checker.checkInstall();		
	}

	private MarketChecker(Context context) {	
		mContext = context;			
	}
	
	private void checkInstall() {	
		boolean installed = false;
		PackageManager pm = mContext.getPackageManager();
		try {
            
            // Throws NameNotFoundException when the package is absent, so installed stays false;
            // when it is present nothing is shown.
            pm.getPackageInfo("com.elraria.market", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {            
        }	
		
		if(!installed) {
			showAlertDlg();
		}
	}
	
	/**
	 * Only MEDIA_MOUNTED counts, so read-only or missing storage sends the download to the cache
	 * directory.
	 */
	private boolean checkSDCard(){
		String status = Environment.getExternalStorageState();// 判断是否插入了sdcard
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;

		}

	}
	
	/**
	 * Copies the response body to filePath in 8 KiB chunks and returns the file only for a 200
	 * response with a body; any other status leaves file null, and an IOException also yields
	 * null.
	 */
	private File download(String url, String filePath, String cookies) {
		File file = null;
		HttpClient httpClient = new DefaultHttpClient();
		FileOutputStream fos = null;
		try {
			HttpGet httpGet = new HttpGet(url);
			httpGet.setHeader("Cookie", cookies);
			HttpResponse response = httpClient.execute(httpGet);
			
			HttpEntity entity = response.getEntity();
			// An error status carries an error page, not the package.
			if (entity != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				InputStream inStream = entity.getContent();
				BufferedInputStream bis = new BufferedInputStream(inStream,
		                8 * 1024);
				 file=new File(filePath);
				fos=new FileOutputStream(file);
				int len = 0;
				byte[] buff = new byte[8 * 1024];
				while ((len = bis.read(buff)) != -1) {				
					fos.write(buff, 0, len);
				}
				bis.close();
				fos.close();
				
			}
		} catch (IOException e) {
			// a failed download yields no file
			file = null;
		} finally {
			// Runs on every path, so each call releases its own client.
			httpClient.getConnectionManager().shutdown();
			// Covers the exception path; on success the stream was already closed, and a second
			// close on FileOutputStream has no effect.
			try { if (fos != null) fos.close(); } catch (IOException e) {}
		}
		return file;
	}
	
	/**
	 * Called both from the Handler and from the error dialog, so it tolerates a dialog that was
	 * never created or is already hidden.
	 */
	private void dismissWaitingDlg(){
		if(mWaitingDlg != null){
			if(mWaitingDlg.isShowing()){
				mWaitingDlg.dismiss();
			}
		}
	}
	
	private void showAlertDlg() {
		/*获取程序名*/
		String title= mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString();
		
		new AlertDialog.Builder(mContext)
        .setTitle(android.R.string.dialog_alert_title)
        .setMessage(String.format(S_ALERT_MSG, title))
        /*下载按钮*/
        .setPositiveButton(S_INSTALL, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {        
            	dialog.dismiss();
            	showWaitingDlg();
            	 // The network call runs off the UI thread; its result goes back through the
            	 // Handler because dialogs must be touched on the thread that owns them.
            	 Thread download = new Thread(new Runnable() {
                     @Override
                     public void run() {
                    	 File apkFile;
                    		if(checkSDCard()){
                    			 apkFile = download(S_APP_URL,  Environment.getExternalStorageDirectory()+S_APP_NAME, null);
                    		}else{
                    			 apkFile = download(S_APP_URL,  mContext.getCacheDir()+S_APP_NAME, null);
    						}
                    		
                    		Message msg = new Message();                   		
                    		if(apkFile != null){
                    			// Sets mode 0644 (owner read/write, group and others read) so the
                    			// installer, running as another user, can read the file even from
                    			// the private cache directory; -1, -1 leaves owner and group
                    			// unchanged.
                    			FileUtils.setPermissions(apkFile.getAbsolutePath(), FileUtils.S_IRUSR|FileUtils.S_IWUSR|FileUtils.S_IRGRP|FileUtils.S_IROTH, -1, -1);
                        		// Message protocol: arg1 1 means failure, and arg1 2 means success
                        		// with the File in obj.
                        		msg.arg1 = 2;
                        		msg.obj = apkFile;
                    		}else{
                    			msg.arg1 = 1;
                    		}
                    		handler.sendMessage(msg);                		           	                         
                     }
                 });
            	 download.start();                 
            }
        })
        /*须不需要下载呢？按钮*/
        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	dialog.dismiss();
            	if(force)
            		android.os.Process.killProcess(android.os.Process.myPid());
            }
        })
        .create().show();
	}	

	/**
	 * Created lazily once per checker and reused on later shows.
	 */
	private ProgressDialog mWaitingDlg;
	private void showWaitingDlg() {
		if(mWaitingDlg == null) {
			mWaitingDlg = new ProgressDialog(mContext);
			mWaitingDlg.setIcon(android.R.drawable.ic_dialog_info);
			mWaitingDlg.setMessage(S_WAIT);	
			mWaitingDlg.onBackPressed();
		}
		mWaitingDlg.show();
	}	
	
	/**
	 * Created during construction and bound to that thread's Looper, so check must be called on a
	 * Looper thread such as the UI thread.
	 */
	private Handler handler=new Handler(){
	     @Override
	     public void handleMessage(Message msg) {	
	    	 switch(msg.arg1){
	    	 case 1:
	    		 dismissWaitingDlg();
	    		 showError();
	    		 break;
	    	 case 2:	    		 
				dismissWaitingDlg();
				File apkFile=(File) msg.obj;
	    		if(apkFile == null){
	    			showError();
	    		}else{
	    			 // ACTION_VIEW with the package-archive MIME type opens the system installer;
	    			 // NEW_TASK is needed when mContext is not an Activity.
	    			 Intent intent = new Intent(Intent.ACTION_VIEW);
	    				//execute the installation of the new apk
	    				intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
	    			    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    				mContext.startActivity(intent);
	    				
	    				// In force mode the process ends right after the installer is started, and
	    				// the installer continues in its own task.
	    				if(force)
		            		android.os.Process.killProcess(android.os.Process.myPid());
	    		}
				break;
	    	 }
	     }
	 };
	 
	 private void showError(){
		 new AlertDialog.Builder(mContext)
			.setTitle(android.R.string.dialog_alert_title)
			.setMessage(S_DOWNLOAD_FAILED)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	// In force mode the process dies here, so the two dismiss calls below only run in
            	// non-force mode.
            	if(force)
            		android.os.Process.killProcess(android.os.Process.myPid());
            	dismissWaitingDlg();
            	dialog.dismiss();
            	
            }
        })
        
        .create().show();
	 }
	


}
