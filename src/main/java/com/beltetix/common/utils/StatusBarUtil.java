/*
 * Controls how the status and navigation bars look for an Activity or Window: it makes the status
 * bar transparent or colored, switches its icons between light and dark, and reads its height. The
 * setLightStatusBar overloads detect the ROM type through RomUtils and send the call to one of
 * three private strategies. These are a reflective flag on the window attributes, a reflective
 * setExtraFlags call, or the platform SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. The Activity overload
 * caches the detected type in the shared static Constant.DEVICE_FIRM, while the Window overload
 * detects it again on every call. Reflection failures are swallowed and leave the bar unchanged.
 */
package com.beltetix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.beltetix.common.constants.Constant;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * 透明化状态栏
     *
     * @param activity {@link Activity}
     */
    public static void transparencyBar(Activity activity) {
        // From Lollipop on, the translucent flag is cleared and the bar background is drawn
        // transparent instead, while LAYOUT_STABLE | LAYOUT_FULLSCREEN lets content extend beneath
        // the bar. KitKat only gets the translucent flag, and earlier versions are left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * statusColor is a color resource id, resolved through getResources().getColor, so passing a
     * raw ARGB value throws Resources.NotFoundException unless it happens to match a valid id.
     * Nothing happens below Lollipop.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(statusColor));
        }
    }

    /**
     * 设置导航栏和状态栏的颜色
     * @param activity 目标activity
     * @param color 颜色
     */
    public static void setNavigationStatusColor(Activity activity, int color){
        // Unlike setStatusBarColor, color here is an ARGB value used directly, and the same value
        // is applied to both bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setNavigationBarColor(color);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     *
     * @param object 需要设置的Activity或Window
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    private static boolean setFlymeLightStatusBar(Object object, boolean dark) {
        // Returns true only after the edited attributes are written back. An argument that is
        // neither an Activity nor a Window, or any reflection failure, returns false.
        Window window = null;
        if (object instanceof Activity) {
            window = ((Activity) object).getWindow();
        } else if (object instanceof Window) {
            window = (Window) object;
        }
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The dark bit comes from a static field, hence getInt(null), while the current
                // flags come from this window's attributes instance lp.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // setAttributes is what applies the edited lp to the window; changing the field
                // alone does not update it.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置MIUI状态栏字体图标为深色
     *
     * @param object 需要设置的Activity或Window
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     */
    private static void MIUISetStatusBarLightMode(Object object, boolean dark) {
        Window window = null;
        if (object instanceof Activity) {
            window = ((Activity) object).getWindow();
        } else if (object instanceof Window) {
            window = (Window) object;
        }
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes a value and a mask. Passing the flag as both sets the bit,
                // and passing 0 with the flag as the mask clears it, so other extra flags are left
                // alone.
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);//清除黑色字体
                }

                // From M on, when RomUtils.isMiUIV7OrAbove() holds, the platform visibility flags
                // are also written, and they replace the whole set. The dark branch keeps
                // LAYOUT_FULLSCREEN but drops LAYOUT_STABLE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (RomUtils.isMiUIV7OrAbove()) {
                        if (dark) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    }
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * 设置状态栏图标为深色需要Android6.0
     *
     * @param object       需要设置的Activity或Window
     * @param dark         是否把状态栏字体及图标颜色设置为深色
     * @param fullscreenLayout 是否同时设置全屏布局标志
     */
    private static void setAndroidNativeLightStatusBar(Object object, boolean dark, boolean fullscreenLayout) {
        // setSystemUiVisibility replaces the whole flag set, so LAYOUT_FULLSCREEN from
        // transparencyBar survives only when fullscreenLayout is true. Anything other than an Activity
        // or Window is ignored.
        Window window = null;
        View decorView = null;
        if (object instanceof Activity) {
            window = ((Activity) object).getWindow();
            decorView = window.getDecorView();
        } else if (object instanceof Window) {
            window = (Window) object;
            decorView = window.getDecorView();
        }
        if (decorView == null) {
            return;
        }
        // Each of the four combinations writes a fixed flag set, and only the dark ones include
        // LIGHT_STATUS_BAR, which draws dark icons on a light bar.
        if (dark) {
            if (fullscreenLayout) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            if (fullscreenLayout) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * 设置状态栏字体图标风格的统一的方式
     *
     * @param activity     状态栏所在的activity
     * @param dark         true:灰色字体作为状态栏风格 false:白色字体作为状态栏风格
     * @param fullscreenLayout 是否同时设置全屏布局标志
     */
    public static void setLightStatusBar(Activity activity, boolean dark, boolean fullscreenLayout) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // -1 marks the ROM type as not yet detected, and the first call stores RomUtils'
            // result so later calls from any Activity skip detection. Types 1, 2 and 3 each pick a
            // strategy, and any other value leaves the bar as it is.
            if (Constant.DEVICE_FIRM == -1) {
                Constant.DEVICE_FIRM = RomUtils.getLightStatusBarAvailableRomType();
            }
            switch (Constant.DEVICE_FIRM) {
                case 1:
                    MIUISetStatusBarLightMode(activity, dark);
                    break;
                case 2:
                    // Because of the outer M check, type 2 uses the native flags above API 23 and
                    // the reflective attribute flag on exactly API 23.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//魅族6.0以上是原生的，不需要走flyme方案
                        setAndroidNativeLightStatusBar(activity,dark,fullscreenLayout);
                    }else {
                        setFlymeLightStatusBar(activity, dark);
                    }
                    break;
                case 3:
                    setAndroidNativeLightStatusBar(activity,dark,fullscreenLayout);
                    break;
                default:
                    break;
            }
        }
    }

    public static void setLightStatusBar(Window window, boolean dark, boolean fullscreenLayout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Gated only at KitKat and not cached, so this overload queries the ROM type on every
            // call. Here type 2 takes the attribute-flag path on every version from KitKat through
            // M.
            int lightStatusBarAvailableRomType = RomUtils.getLightStatusBarAvailableRomType();
            switch (lightStatusBarAvailableRomType) {
                case 1:
                    MIUISetStatusBarLightMode(window, dark);
                    break;
                case 2:
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//魅族6.0以上是原生的，不需要走flyme方案
                        setAndroidNativeLightStatusBar(window,dark,fullscreenLayout);
                    }else {
                        setFlymeLightStatusBar(window, dark);
                    }
                    break;
                case 3:
                    setAndroidNativeLightStatusBar(window,dark,fullscreenLayout);
                    break;
                default:
                    break;
            }
        }
    }



    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Reflects on com.android.internal.R$dimen to get the status_bar_height resource id, then
        // converts it to pixels for this context. Any failure is printed and 0 is returned, so
        // callers should read 0 as unknown.
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int resId = 0;
        int statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            resId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }
}
