package app.assetloader;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import tasks.DispatchTask;

public final class AssetFileLoader {
   public final LoadCallback callback;
   public AssetChunk[] chunks;
   public final byte[] compressedBytes;
   public final File file;
   public final Executor executor;
   public boolean opened = false;
   public byte[] buffer;
   public final String name;

   public AssetFileLoader(AssetManager manager, Executor executor, LoadCallback callback, String name, File file) {
      this.executor = executor;
      this.callback = callback;
      this.name = name;
      this.file = file;
      int sdk = Build.VERSION.SDK_INT;
      byte[] version;
      // compressedBytes is InstallSupport.sdk34Bytes only on API level 34 and null on every other
      // level.
      if(sdk <= 34 && sdk == 34) {
         version = InstallSupport.sdk34Bytes;
      } else {
         version = null;
      }

      this.compressedBytes = version;
   }

   /**
    * Returns null instead of throwing when the asset file is not found, while other IO errors
    * propagate.
    */
   public final FileInputStream openAssetStream(AssetManager manager, String path) throws IOException {
      FileInputStream stream;
      try {
         // openFd throws FileNotFoundException for assets stored compressed, and that case also
         // notifies onCompressed.
         stream = manager.openFd(path).createInputStream();
      } catch (FileNotFoundException e) {
         String message = e.getMessage();
         if(message != null && message.contains("compressed")) {
            this.callback.onCompressed();
         }
         stream = null;
      }
      return stream;
   }

   public final void dispatch(int type, Serializable data) {
      // The event runs on the executor, not on the calling thread.
      DispatchTask task = new DispatchTask(type, 2, this, data);
      this.executor.execute(task);
   }
}
