/*
 * Builds an asset's path lazily: a missing file name is fetched from AssetPaths, a missing
 * directory becomes "tex/", and both are stored back into the fields.
 */
package unnamed;

public class ResourceInfo {
    public String type = null;
    public boolean isInternal = true;
    public String path = null;
    public String fileName = null;

    public String getFullPath() {
        if (fileName == null) {
            fileName = AssetPaths.getAssetPath(this);
        }
        if (path == null) {
            path = "tex/";
        }
        return path + fileName;
    }

    @Override
    public String toString() {
        return "type:" + type + " isInternal:" + isInternal + " path:" + path + " fileName:" + fileName;
    }
}
