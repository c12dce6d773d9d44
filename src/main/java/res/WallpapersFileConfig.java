package res;

import com.ralvolia.news.launcher.R;

/**
 * The file-paths configuration of WallpapersProvider: the downloaded wallpapers it may share.
 */
public abstract class WallpapersFileConfig {
    public static int feature_wallpapers_file_paths = R.xml.feature_wallpapers_file_paths;
}
