/*
 * Callback for typed events carrying serializable data, plus a separate compressed notification.
 */
package app.assetloader;

import java.io.Serializable;

public interface LoadCallback {
   void onEvent(int type, Serializable data);

   void onCompressed();
}
