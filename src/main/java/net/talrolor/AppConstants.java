package net.talrolor;

import android.content.Context;
import android.view.View;

import com.calteno.layout.TorchPreviewLayout;
import com.sp.swipe.view.SwipePageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys of the wheel's special items and how they are built and handled.
 */
public class AppConstants {
    /** Fixed items: one per page, last, not removable; a tap opens the app menu. */
    public static final String FIXED_ITEM_PREFIX = "fixed:";
    /** Items that toggle the torch instead of launching an app. */
    public static final String TORCH_PREFIX = "torch:";
    /** The recommended page's fixed edit item (menu slot 0). */
    public static final String RECOMMENDED_EDIT_KEY = FIXED_ITEM_PREFIX + "recommended";
    /** The favourites page's fixed edit item (menu slot 1). */
    public static final String FAVORITES_EDIT_KEY = FIXED_ITEM_PREFIX + "favorites";
    /** The torch item: not an installed app, so its icon shows no badge. */
    public static final String NO_BADGE_KEY = TORCH_PREFIX + "light";

    /**
     * At most max items: the first max - 1 apps, then the fixed item.
     */
    public static List<AppItem> buildItemList(Context ctx, List<AppItem> apps, int max, String fixedKey) {
        List<AppItem> list = new ArrayList<>(apps.subList(0, Math.min(apps.size(), max - 1)));
        list.add(new AppItem(fixedKey, ctx.getString(R.string.wheel_add), fixedKey, null));
        return list;
    }

    /**
     * A torch item's title shows the torch state.
     */
    public static void setupItem(Context ctx, SwipePageItem item, AppItem app, TorchPreviewLayout torchPanel) {
        if (app.getPackageName().startsWith(TORCH_PREFIX)) {
            item.setTitle(ctx.getString(torchPanel.isTorchOn() ? R.string.wheel_torch_on : R.string.wheel_torch_off));
        }
    }

    /**
     * Toggles the torch and updates the item showing it. Returns true when the wheel may close: a
     * lit torch goes out when the wheel leaves the window, so it stays open then.
     */
    public static boolean handleTorchApp(Context ctx, AppItem app, TorchPreviewLayout torchPanel) {
        torchPanel.toggleTorch();
        View item = torchPanel.getRootView().findViewWithTag(app);
        if (item instanceof SwipePageItem) {
            setupItem(ctx, (SwipePageItem) item, app, torchPanel);
        }
        return !torchPanel.isTorchOn();
    }
}
