/*
 * Copies the app's databases to or from a folder on external storage on a background thread, with
 * the first execute argument choosing the direction. A backup copies each database the context
 * lists into that folder. A restore copies each file found in the folder back to the database path
 * of the same name, then reads the opened alarms and writes them back through the DAO. Results
 * reach the UI only as messages posted on the default EventBus, and fileCopy does the byte copy in
 * both directions.
 */
package com.meltalor.mysimplealarm.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.MessageForDataBaseBackup;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BackupTask extends AsyncTask<String,Void,Integer> {

   private Context mContext;
   /**
    * Public so callers can ask for a restore; the backup command string is private, so outside
    * code has only this constant to pass.
    */
   public static final String COMMAND_RESTORE = "restoreDatabase";
   private static final String COMMAND_BACKUP = "backupDatabase";

   public BackupTask(Context context){
      mContext = context;
   }
   @Override
   protected Integer doInBackground(String... strings) {
      // Names of every database the app holds; a backup uses these as its source names, while a
      // restore takes its names from the folder contents instead.
      String [] databases = mContext.databaseList();
      int databaseLen = databases.length;
      File targetDir = new File(Environment.getExternalStorageDirectory(), "mySimpleAlarmDataBaseBackUp");
      if(!targetDir.exists()){
         targetDir.mkdirs();
      }
      // Only the first argument is read, so a call with no arguments throws; an unrecognised
      // command skips both branches and returns null.
      String order = strings[0];
      if(order.equals(COMMAND_BACKUP)){
         for(int i=0;i<databaseLen;i++) {
            File originDbFile = this.mContext.getDatabasePath(databases[i]);
            File targetDbFile = new File(targetDir, databases[i]);
            try {
               targetDbFile.createNewFile();
               fileCopy(originDbFile,targetDbFile);
            } catch (IOException e) {
               e.printStackTrace();
               EventBus.getDefault().post(new MessageForDataBaseBackup("数据库备份失败!"));
               // Stops at the first failing file, so files earlier in the list stay copied and
               // later ones are not.
               return null;
            }
         }
         EventBus.getDefault().post(new MessageForDataBaseBackup("数据库备份完成!"));
         // Log.d returns an int, which becomes the task result; the failure paths return null
         // instead.
         return Log.d("backup","success");
      }else if(order.equals(COMMAND_RESTORE)){
         File [] files = targetDir.listFiles();
         // listFiles gives null if the folder cannot be read, and that case counts as an empty
         // folder, so nothing is copied.
         int fileLen = files == null ? 0 : files.length;
         for (int i = 0;i<fileLen;i++){
            String name = files[i].getName();
            File originDbFile = this.mContext.getDatabasePath(name);
            File targetDbFile = files[i];
            try {
               fileCopy(targetDbFile, originDbFile);
            } catch (IOException e) {
               e.printStackTrace();
               EventBus.getDefault().post(new MessageForDataBaseBackup("数据库恢复失败!"));
               return null;
            }
         }
         // Runs only after every file has been restored; the query and the update run
         // asynchronously on the io scheduler, so the completion or failure message is posted
         // after doInBackground has already returned.
         ClockAlarmDataBase.getDataBase(mContext).clockAlarmDao().getOpenedAlarms(1)
            .subscribeOn(Schedulers.io())
            .subscribe(new SingleObserver<List<ClockAlarmManager>>() {
               @Override
               public void onSubscribe(Disposable d) {
               }
               @Override
               public void onSuccess(List<ClockAlarmManager> clockAlarmManagers) {
                  int len = clockAlarmManagers.size();
                  for(int i=0;i<len;i++){
                  }
                  ClockAlarmDataBase.getDataBase(mContext).clockAlarmDao().updateAlarms(clockAlarmManagers)
                     .subscribeOn(Schedulers.io())
                     .subscribe();
                  EventBus.getDefault().post(new MessageForDataBaseBackup("数据库恢复完成!"));
               }
               @Override
               public void onError(Throwable e) {
                  e.printStackTrace();
                  EventBus.getDefault().post(new MessageForDataBaseBackup("数据库恢复失败!"));
               }
            });
         return Log.d("restore","success");
      }
      return null;
   }
   @Override
   protected void onPostExecute(Integer integer) {
      super.onPostExecute(integer);
   }
   /**
    * The source is opened before the try, so a missing source throws before any target is opened
    * or truncated; both channels are closed in finally and a copy error is rethrown to the caller.
    */
   private void fileCopy(File originFile,File targetFile) throws IOException {
      FileChannel inChannel = new FileInputStream(originFile).getChannel();
      FileChannel outChannel = null;
      try {
         outChannel = new FileOutputStream(targetFile).getChannel();
         inChannel.transferTo(0, inChannel.size(), outChannel);
      } catch (IOException e) {
         e.printStackTrace();
         throw e;
      } finally {
         if (inChannel != null)
            inChannel.close();
         if (outChannel != null)
            outChannel.close();
      }
   }
}
