package com.wellebex.winner.ResourceManage;

import com.wellebex.winner.config.picture.PictureConfigManager;
import com.wellebex.winner.model.AdvertiseItem;
import com.wellebex.winner.tools.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pictures shown by the home banner, the financial products and the watch list's product strip.
 * A group of the picture config (PictureConfigManager) gives one item per picture: its cached file
 * when it has been downloaded, else one of the bundled drawables; an empty group gives one item
 * per bundled drawable. The screens report which version of a group they show (updateState) so
 * the platform download knows what is on screen.
 */
public final class ResourceManager {

    /** Screen code (21 banner, 22 financial products, 23 watch-list products) -> group version shown. */
    private static final Map<Integer, Integer> shownVersions = new HashMap<Integer, Integer>();

    private ResourceManager() {
    }

    /**
     * The items of a picture group. An item's image is the cached file of its fileName (or of its
     * url) when present, else the bundled drawable at the same position (as its id in text).
     */
    public static List<AdvertiseItem> loadItems(String group, int[] defaultImages) {
        List<AdvertiseItem> result = new ArrayList<AdvertiseItem>();
        List<AdvertiseItem> pictures = PictureConfigManager.getInstance().getPictures(group);
        int defaults = defaultImages == null ? 0 : defaultImages.length;
        if (pictures == null || pictures.isEmpty()) {
            for (int i = 0; i < defaults; i++) {
                result.add(new AdvertiseItem(i, "", String.valueOf(defaultImages[i]), null, null));
            }
            return result;
        }
        for (int i = 0; i < pictures.size(); i++) {
            AdvertiseItem picture = pictures.get(i);
            String key = picture.getFileName();
            if (key == null && picture.getUrl() != null) {
                key = picture.getUrl().replace("://", "_").replace(":", "_").replace("/", "_");
            }
            String image;
            if (key != null && StringUtils2.isCached(key)) {
                image = StringUtils2.getCachedPath(key);
            } else if (defaults > 0) {
                image = String.valueOf(defaultImages[i % defaults]);
            } else {
                image = picture.getUrl();
            }
            AdvertiseItem item = new AdvertiseItem(i, key == null ? "" : key, image, picture.getTitle(), picture.getLink());
            item.setDes(picture.getDes());
            item.setJump(picture.getJump());
            item.setFileName(picture.getFileName());
            result.add(item);
        }
        return result;
    }

    public static List<AdvertiseItem> loadAdvertiseItems(String group, int[] defaultImages) {
        return loadItems(group, defaultImages);
    }

    public static List<AdvertiseItem> getAdvertiseItems(String group, int[] defaultImages) {
        return loadItems(group, defaultImages);
    }

    /** Records that the screen with this code now shows the group's current version. */
    public static synchronized void updateState(int screenCode, String group) {
        shownVersions.put(screenCode, PictureConfigManager.getInstance().getCounter(group).get());
    }

    public static void updateResourceState(int screenCode, String group) {
        updateState(screenCode, group);
    }

    public static void updateStatus(int screenCode, String group) {
        updateState(screenCode, group);
    }

    /** Version of its group the screen last showed, -1 when it has shown none. */
    public static synchronized int getShownVersion(int screenCode) {
        Integer version = shownVersions.get(screenCode);
        return version == null ? -1 : version;
    }

    /** Forgets what the screens have shown (the splash releases it when it closes). */
    public static synchronized void release() {
        shownVersions.clear();
    }
}
