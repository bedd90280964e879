/*
 * Reads and replaces non-public Android framework fields by reflection. It pulls a View's touch
 * and click listeners from the View's listener-info object, and it lists the child views held by
 * an object that a static getter returns on a class looked up by name. It also wraps MediaPlayer
 * callbacks in wrapper objects that keep the original listener. Resolved Field objects are cached
 * in static fields, and the caches for View fields are filled under the CryptoUtils class lock.
 * Each public method catches exceptions itself and returns null, an empty list or nothing instead.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ViewListenerReflector {

    public static final String LOG_TAG = StringFog.decrypt("", "");

    // Names of the fields and methods looked up by reflection
    public static final String ON_TOUCH_FIELD         = StringFog.decrypt("", "");
    public static final String ON_CLICK_FIELD         = StringFog.decrypt("", "");
    public static final String CHILDREN_FIELD         = StringFog.decrypt("", "");
    public static final String LISTENER_INFO_FIELD    = StringFog.decrypt("", "");
    public static final String INSTANCE_GETTER_METHOD = StringFog.decrypt("", "");
    public static final String RESERVED_FIELD_NAME    = StringFog.decrypt("", "");
    public static final String ON_INFO_FIELD          = StringFog.decrypt("", "");
    public static final String ON_COMPLETION_FIELD    = StringFog.decrypt("", "");
    public static final String ON_PREPARED_FIELD      = StringFog.decrypt("", "");
    public static final String ON_SEEK_COMPLETE_FIELD = StringFog.decrypt("", "");
    public static final String RESERVED_MEMBER_NAME   = StringFog.decrypt("", "");

    /**
     * These caches are filled lazily on first use and reused on every later call.
     */
    public static Field childrenField;
    /**
     * getChildViews fills cachedClass and cachedInstance together and refills both when either one
     * is null.
     */
    public static Class cachedClass;
    public static Object cachedInstance;
    public static Field cachedListenerInfoField;
    public static Field cachedOnTouchField;
    public static Field cachedOnClickField;

    public static View.OnTouchListener getOnTouchListener(final View view) {

        try {
            final Object listenerInfo = getListenerInfo(view);

            if (listenerInfo != null) {
                final Class<?> listenerInfoClass = listenerInfo.getClass();
                // The null check and the assignment share one lock, so concurrent callers resolve
                // the field once; the Field is read outside the lock.
                synchronized (CryptoUtils.class) {
                    if (cachedOnTouchField == null) {
                        // If findField fails it returns null, the cache stays null, and the get
                        // below throws a NullPointerException that the catch turns into a null
                        // result. The lookup is retried on the next call.
                        cachedOnTouchField = findField(listenerInfoClass, ON_TOUCH_FIELD);
                    }
                }
                // The field is resolved on the first listener-info class seen and reused for every
                // later view.
                return (View.OnTouchListener) cachedOnTouchField.get(listenerInfo);
            }

        } catch (Exception e) {
            // Nothing to do
        }

        return null;
    }

    public static View.OnClickListener getOnClickListener(final View view) {

        try {
            final Object listenerInfo = getListenerInfo(view);

            if (listenerInfo != null) {
                Class<?> listenerInfoClass = listenerInfo.getClass();
                synchronized (CryptoUtils.class) {
                    if (cachedOnClickField == null) {
                        // Resolved and cached in the same way as the touch-listener field,
                        // including the retry when findField returns null.
                        cachedOnClickField = findField(listenerInfoClass, ON_CLICK_FIELD);
                    }
                }
                return (View.OnClickListener) cachedOnClickField.get(listenerInfo);
            }
        } catch (Exception e) {
            // Nothing to do
        }

        return null;
    }

    public static ArrayList getChildViews() {
        try {
            if(cachedClass == null || cachedInstance == null) {
                final Class targetClass = Class.forName(StringFog.decrypt("", ""));
                cachedClass = targetClass;
                // getMethod with no parameter types finds a public no-argument method, and invoke
                // with a null receiver requires that method to be static.
                cachedInstance = targetClass.getMethod(INSTANCE_GETTER_METHOD).invoke(null);
            }
            final Class cls = cachedClass;
            final Object instance = cachedInstance;
            if(childrenField == null) {
                Field field = cls.getDeclaredField(CHILDREN_FIELD);
                childrenField = field;
                // setAccessible lets the field be read even when it is not public.
                field.setAccessible(true);
            }
            Object children = childrenField.get(instance);

            // The field may hold a List or a View array, and either one is copied into a new
            // ArrayList so that changing the result leaves the source alone. Any other value,
            // including null, falls through to the empty list.
            if (children instanceof List<?>) {
                return new ArrayList<>((List) children);
            } else if (children instanceof View[]) {
                final List<View> list = Arrays.asList((View[]) children);
                return new ArrayList<>(list);
            }

        } catch (Throwable t) {
            // Any Throwable, such as a class or field that cannot be found, is logged and an empty
            // list is returned.
            Log2.error(LOG_TAG, StringFog.decrypt("", "") + t.getLocalizedMessage());
        }

        return new ArrayList<>();
    }

    public static void wrapInfoListener(MediaPlayer mediaPlayer, InfoHandler handler) {

        try {
            // Unlike the View fields, this field is looked up again on every call. If findField
            // returns null, get throws a NullPointerException, which the catch logs.
            final Field onInfoListenerField = findField(MediaPlayer.class, ON_INFO_FIELD);
            final MediaPlayer.OnInfoListener orig = (MediaPlayer.OnInfoListener) onInfoListenerField.get(mediaPlayer);

            // The instanceof check stops repeated calls from wrapping twice; calling twice leaves
            // a single InfoListenerWrapper around the original.
            if (!(orig instanceof InfoListenerWrapper)) {
                onInfoListenerField.set(mediaPlayer, new InfoListenerWrapper(orig, handler));
            }
        } catch (Exception e) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    public static void wrapCompletionListener(MediaPlayer mediaPlayer, VideoPreparedListener callback) {

        try {
            final Field onCompletionListenerField = findField(MediaPlayer.class, ON_COMPLETION_FIELD);
            final MediaPlayer.OnCompletionListener orig = (MediaPlayer.OnCompletionListener) onCompletionListenerField.get(mediaPlayer);

            // The same guard against double wrapping, applied to the completion listener.
            if (!(orig instanceof CompletionListenerWrapper)) {
                onCompletionListenerField.set(mediaPlayer, new CompletionListenerWrapper(orig, callback));
            }
        } catch (Exception e) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    public static void wrapPreparedListener(MediaPlayer mediaPlayer, VideoPreparedListener listener) {

        try {
            final Field onPreparedListenerField = findField(MediaPlayer.class, ON_PREPARED_FIELD);
            final MediaPlayer.OnPreparedListener orig = (MediaPlayer.OnPreparedListener) onPreparedListenerField.get(mediaPlayer);

            // The same guard against double wrapping, applied to the prepared listener.
            if (!(orig instanceof PreparedListenerWrapper)) {
                onPreparedListenerField.set(mediaPlayer, new PreparedListenerWrapper(orig, listener));
            }
        } catch (Exception e) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    public static void wrapSeekCompleteListener(MediaPlayer mediaPlayer, PlayerReadyListener listener) {

        try {
            final Field onSeekCompleteListenerField = findField(MediaPlayer.class, ON_SEEK_COMPLETE_FIELD);
            final MediaPlayer.OnSeekCompleteListener orig = (MediaPlayer.OnSeekCompleteListener) onSeekCompleteListenerField.get(mediaPlayer);

            // The same guard against double wrapping, applied to the seek-complete listener.
            if (!(orig instanceof SeekCompleteListenerWrapper)) {
                onSeekCompleteListenerField.set(mediaPlayer, new SeekCompleteListenerWrapper(orig, listener));
            }
        } catch (Exception e) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    /**
     * Returns the View's listener-info object, or null when the field cannot be found or read. If
     * the field itself holds null, the listener getters also return null.
     */
    public static Object getListenerInfo(View view) {
        try {
            synchronized (CryptoUtils.class) {
                if (cachedListenerInfoField == null) {
                    cachedListenerInfoField = findField(View.class, LISTENER_INFO_FIELD);
                }
            }
            return cachedListenerInfoField.get(view);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * getDeclaredField searches only fields declared directly on c, not those of superclasses. The
     * field is made accessible before it is returned, and any failure is logged and gives null.
     */
    public static Field findField(Class c, String key) {

        try {
            Field field = c.getDeclaredField(key);
            field.setAccessible(true);
            return field;
        } catch (Exception e) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }
        return null;
    }
}
