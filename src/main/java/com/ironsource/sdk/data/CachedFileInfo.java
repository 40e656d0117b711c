/*
 * Describes a cached file: its name, path, hash and last update time. The string constructor
 * parses JSON through SafeJsonObject and copies the file, path and lastUpdateTime entries when
 * they are present. The two-argument constructor sets only name and path and leaves the JSON
 * empty. The hash is never read from JSON and is only set through setFileHash.
 */
package com.ironsource.sdk.data;

public class CachedFileInfo extends SafeJsonObject {
    private String  fileKey                 = "file";
    private String  pathKey                 = "path";
    private String  lastUpdateTimeKey       = "lastUpdateTime";

    private String  fileName;
    private String  filePath;
    private String  fileHash;
    private String  lastUpdateTime;

    public CachedFileInfo(String cachedFileInfoStr) {
        super(cachedFileInfoStr);

        // Each field is copied only if its key exists, so absent keys leave it null; invalid JSON
        // becomes an empty object, which leaves all three fields null.
        if (containsKey(fileKey)) {
            setFileName(getString(fileKey));
        }

        if (containsKey(pathKey)) {
            setFilePath(getString(pathKey));
        }

        if (containsKey(lastUpdateTimeKey)) {
            setLastUpdateTime(getString(lastUpdateTimeKey));
        }
    }

    /**
     * Setters change only the Java fields and never the underlying JSON, so toString on an object
     * built here returns an empty JSON object.
     */
    public CachedFileInfo(String fileName, String filePath) {
        setFileName(fileName);
        setFilePath(filePath);
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileHash() {
        return fileHash;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    private void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
