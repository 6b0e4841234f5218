/*
 * Shows a spinner dialog with a message and closes it later through static calls. Each show method
 * builds a new dialog, shows it at once and stores it in the shared field that the dismiss method
 * reads.
 */
package com.drasanix.app.utils;

import android.content.Context;

import com.common.library.view.loading.SpotsDialog;

public class DialogUtil {

	/**
	 * Only the latest dialog is tracked. Showing another replaces the reference, so dismiss closes
	 * only the newest one.
	 */
	private static SpotsDialog spotsDialog;

	/**
	 * Uses a fixed loading message; the flag sets whether touching outside cancels the dialog.
	 */
	public static void ShowDialogLiading(Context context, boolean isCanceledOnTouchOutside){
		spotsDialog = new SpotsDialog(context,"加载中...",isCanceledOnTouchOutside);
		spotsDialog.show();
	}

	public static void ShowDialogLiading(Context context,boolean isCanceledOnTouchOutside,String title){
		spotsDialog = new SpotsDialog(context,title,isCanceledOnTouchOutside);
		spotsDialog.show();
	}

	/**
	 * Does nothing before any dialog has been shown; the field is never cleared here.
	 */
	public static void DismissDialogLiading(){
		if(spotsDialog != null){
			spotsDialog.dismiss();
		}
	}

	/**
	 * Like the loading variants, but with a fixed image-upload message.
	 */
	public static void ShowDialogUploadImg(Context context, boolean isCanceledOnTouchOutside){
		spotsDialog = new SpotsDialog(context,"图片上传中...",isCanceledOnTouchOutside);
		spotsDialog.show();
	}

}
