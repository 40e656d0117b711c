/* Stand-in for the Mintegral SDK's H5 resource store (not served here): writes a resource to a file in its
   folder, named after the resource's URL. */
package com.mintegral.msdk.videocommon.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ResourceFileStore {

    private final File directory;

    public ResourceFileStore(File directory) {
        this.directory = directory;
    }

    public boolean save(String url, byte[] data) {
        directory.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(directory, Integer.toHexString(url.hashCode())))) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
