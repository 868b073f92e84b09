// Stand-in for the Google Maps renderer, which Google Play services ships on the device and no
// registry serves. Where the renderer is there, this is the plain MapView. Where it is not (a
// device or a test without Google Play services), the view draws no tiles: it shows the map's
// markers as a list of rows (title and position), and a tap on a row is a tap on the marker. The
// GoogleMap it hands out keeps the camera (target, zoom within the preferred bounds), answers the
// visible region for that camera and the view's size, reports an idle camera after each move,
// adds and removes markers and keeps their icons, titles and visibility.
//
// The map library talks to its renderer through its delegate interfaces; this class implements
// those it needs as proxies. The marker delegate's methods carry the short names they have in
// play-services-maps 19.0.0 (the version the build pins).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers the map library through dynamic proxies. installFactories swaps in factory delegates, so
 * each CameraUpdate wraps a CameraChange. getMapAsync wraps a proxy over StandInMap in a
 * GoogleMap. StandInMap applies each camera change to its target and zoom, then posts one idle
 * callback. addMarker hands the library a proxy over a StandInMarker, whose row in markerRows
 * follows its title, position and visibility. Without a renderer nothing is drawn: tilt and
 * bearing stay fixed, and icons, snippets and alpha are kept but never shown.
 */
public class StandInMapView extends MapView {

    /** Size of a 256 px map tile at zoom 0 in degrees of longitude. */
    private static final double WORLD_DEGREES = 360.0;
    private static final int DEFAULT_WIDTH_DP = 360;
    private static final int DEFAULT_HEIGHT_DP = 640;

    private final boolean rendererAvailable;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout markerRows;
    private GoogleMap standInMap;
    private final StandInMap map = new StandInMap();

    public StandInMapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public StandInMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rendererAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS;
        if (!rendererAvailable) {
            ScrollView scrollView = new ScrollView(context);
            markerRows = new LinearLayout(context);
            markerRows.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(markerRows);
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        }
    }

    /** True when the markers are shown as rows because no renderer is there. */
    public boolean isStandIn() {
        return !rendererAvailable;
    }

    @Override
    public void getMapAsync(OnMapReadyCallback callback) {
        if (rendererAvailable) {
            super.getMapAsync(callback);
            return;
        }
        installFactories();
        if (standInMap == null) {
            standInMap = new GoogleMap(proxy(IGoogleMapDelegate.class, map));
        }
        // Like the renderer, the map arrives after the call returns, and its camera settles once.
        handler.post(() -> {
            callback.onMapReady(standInMap);
            map.cameraMoved();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without a renderer, this and the other lifecycle methods do nothing, and
        // onSaveInstanceState writes no map state, unlike MapView, which passes each call on to
        // the renderer.
        if (rendererAvailable) super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        if (rendererAvailable) super.onStart();
    }

    @Override
    public void onResume() {
        if (rendererAvailable) super.onResume();
    }

    @Override
    public void onPause() {
        if (rendererAvailable) super.onPause();
    }

    @Override
    public void onStop() {
        if (rendererAvailable) super.onStop();
    }

    @Override
    public void onDestroy() {
        if (rendererAvailable) super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLowMemory() {
        if (rendererAvailable) super.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (rendererAvailable) super.onSaveInstanceState(outState);
    }

    /**
     * CameraUpdateFactory and BitmapDescriptorFactory get their delegates from the renderer;
     * without one, they get these. A camera update carries its kind and arguments; a bitmap
     * descriptor carries what it was made from.
     */
    private static void installFactories() {
        setFactoryDelegate(CameraUpdateFactory.class, ICameraUpdateFactoryDelegate.class,
                (proxy, method, args) -> answerDefaults(method, args,
                        ObjectWrapper.wrap(new CameraChange(method.getName(), args))));
        Class<?> bitmapFactoryDelegate = factoryDelegateType(BitmapDescriptorFactory.class);
        setFactoryDelegate(BitmapDescriptorFactory.class, bitmapFactoryDelegate,
                (proxy, method, args) -> answerDefaults(method, args,
                        ObjectWrapper.wrap(args == null || args.length == 0 ? "default" : args[0])));
    }

    private static Class<?> factoryDelegateType(Class<?> factory) {
        for (Method m : factory.getDeclaredMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getReturnType() == void.class
                    && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInterface()) {
                return m.getParameterTypes()[0];
            }
        }
        throw new IllegalStateException("no delegate setter on " + factory);
    }

    private static void setFactoryDelegate(Class<?> factory, Class<?> delegateType, InvocationHandler handler) {
        try {
            for (Method m : factory.getDeclaredMethods()) {
                if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1
                        && m.getParameterTypes()[0] == delegateType) {
                    m.setAccessible(true);
                    m.invoke(null, proxy(delegateType, handler));
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no delegate setter on " + factory);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /**
     * What a delegate method answers when this stand-in has nothing of its own to say: the given
     * value where its type fits, else zero, false, a do-nothing delegate or null.
     */
    private static Object answerDefaults(Method method, Object[] args, Object value) {
        Class<?> type = method.getReturnType();
        if (method.getDeclaringClass() == Object.class) {
            return objectMethod(method, args);
        }
        if (value != null && !type.isPrimitive() && type.isInstance(value)) return value;
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type.isInterface()) return proxy(type, (p, m, a) -> answerDefaults(m, a, null));
        return null;
    }

    private static Object objectMethod(Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return false;
            case "hashCode":
                return 0;
            default:
                return "stand-in";
        }
    }

    /**
     * Calls the one method of a listener the map library hands over (it wraps the app's listener
     * in a class of its own, with a short method name).
     */
    private static Object callListener(Object listener, Object... args) {
        try {
            for (Class<?> type : listener.getClass().getInterfaces()) {
                for (Method m : type.getDeclaredMethods()) {
                    if (m.getParameterCount() == args.length && !m.getName().equals("asBinder")) {
                        m.setAccessible(true);
                        return m.invoke(listener, args);
                    }
                }
            }
            for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
                for (Class<?> type : c.getInterfaces()) {
                    for (Method m : type.getDeclaredMethods()) {
                        if (m.getParameterCount() == args.length && !m.getName().equals("asBinder")) {
                            m.setAccessible(true);
                            return m.invoke(listener, args);
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no listener method on " + listener.getClass());
    }

    /** A camera update as CameraUpdateFactory asked for it. */
    private static final class CameraChange {
        final String kind;
        final Object[] args;

        CameraChange(String kind, Object[] args) {
            this.kind = kind;
            this.args = args == null ? new Object[0] : args;
        }
    }

    /** The map's state and its answers to the map library. */
    private final class StandInMap implements InvocationHandler {
        private LatLng target = new LatLng(0, 0);
        private float zoom = 2f;
        private float minZoom = 2f;
        private float maxZoom = 21f;
        private Object cameraIdleListener;
        private Object markerClickListener;
        private final List<StandInMarker> markers = new ArrayList<>();
        private int nextMarkerId = 0;

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "addMarker":
                    return addMarker((MarkerOptions) args[0]);
                case "clear":
                    for (StandInMarker marker : new ArrayList<>(markers)) marker.remove();
                    return null;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    // Any animation duration or callback in args is ignored, so the move is
                    // instant and the callback never hears onFinish or onCancel, unlike GoogleMap.
                    move((CameraChange) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    cameraMoved();
                    return null;
                case "getCameraPosition":
                    // Tilt and bearing are always 0 here, whatever the update asked for.
                    return new CameraPosition(target, zoom, 0f, 0f);
                case "getProjection":
                    return proxy(IProjectionDelegate.class, (p, m, a) ->
                            "getVisibleRegion".equals(m.getName()) ? visibleRegion() : answerDefaults(m, a, null));
                case "setMinZoomPreference":
                    minZoom = (Float) args[0];
                    zoom = clamp(zoom);
                    return null;
                case "setMaxZoomPreference":
                    maxZoom = (Float) args[0];
                    zoom = clamp(zoom);
                    return null;
                case "getMinZoomLevel":
                    return minZoom;
                case "getMaxZoomLevel":
                    return maxZoom;
                case "setOnCameraIdleListener":
                    cameraIdleListener = args[0];
                    return null;
                case "setOnMarkerClickListener":
                    markerClickListener = args[0];
                    return null;
                // Calls not handled above, such as adding shapes or setting the map type, draw and
                // change nothing and answer zero, false, null or a do-nothing delegate.
                default:
                    return answerDefaults(method, args, null);
            }
        }

        private float clamp(float value) {
            return Math.max(minZoom, Math.min(maxZoom, value));
        }

        private void move(CameraChange change) {
            Object[] a = change.args;
            switch (change.kind) {
                case "newCameraPosition":
                    CameraPosition position = (CameraPosition) a[0];
                    target = position.target;
                    zoom = clamp(position.zoom);
                    break;
                case "newLatLng":
                    target = (LatLng) a[0];
                    break;
                case "newLatLngZoom":
                    target = (LatLng) a[0];
                    zoom = clamp((Float) a[1]);
                    break;
                case "newLatLngBounds":
                case "newLatLngBoundsWithSize":
                    LatLngBounds bounds = (LatLngBounds) a[0];
                    target = bounds.getCenter();
                    // Padding is ignored, and only the view width is fitted, with the latitude
                    // span not corrected by cos(latitude). GoogleMap instead fits the bounds
                    // inside both sides of the view less the padding. For bounds 10 degrees wide
                    // on a 360 dp view, zoom = log2(360 * 360 / 256 / 10) ≈ 5.66.
                    double span = Math.max(bounds.northeast.longitude - bounds.southwest.longitude,
                            bounds.northeast.latitude - bounds.southwest.latitude);
                    zoom = clamp(span <= 0 ? maxZoom
                            : (float) (Math.log(WORLD_DEGREES * widthDp() / 256.0 / span) / Math.log(2)));
                    break;
                case "zoomIn":
                    zoom = clamp(zoom + 1);
                    break;
                case "zoomOut":
                    zoom = clamp(zoom - 1);
                    break;
                case "zoomTo":
                    zoom = clamp((Float) a[0]);
                    break;
                case "zoomBy":
                case "zoomByWithFocus":
                    zoom = clamp(zoom + (Float) a[0]);
                    break;
                // Scroll, tilt and other kinds of update leave the camera as it was.
                default:
                    break;
            }
        }

        /** The camera settles after the move, as a rendered map reports it once drawn. */
        void cameraMoved() {
            handler.post(() -> {
                if (cameraIdleListener != null) callListener(cameraIdleListener);
            });
        }

        private double widthDp() {
            float density = getResources().getDisplayMetrics().density;
            return getWidth() > 0 ? getWidth() / density : DEFAULT_WIDTH_DP;
        }

        private double heightDp() {
            float density = getResources().getDisplayMetrics().density;
            return getHeight() > 0 ? getHeight() / density : DEFAULT_HEIGHT_DP;
        }

        /** Web Mercator near the target: 256 dp show 360 / 2^zoom degrees of longitude. */
        private VisibleRegion visibleRegion() {
            double lngSpan = WORLD_DEGREES / Math.pow(2, zoom) * widthDp() / 256.0;
            double latSpan = lngSpan * heightDp() / widthDp() * Math.cos(Math.toRadians(target.latitude));
            LatLng southwest = new LatLng(target.latitude - latSpan / 2, target.longitude - lngSpan / 2);
            LatLng northeast = new LatLng(target.latitude + latSpan / 2, target.longitude + lngSpan / 2);
            LatLng northwest = new LatLng(northeast.latitude, southwest.longitude);
            LatLng southeast = new LatLng(southwest.latitude, northeast.longitude);
            return new VisibleRegion(southwest, southeast, northwest, northeast,
                    new LatLngBounds(southwest, northeast));
        }

        private Object addMarker(MarkerOptions options) {
            StandInMarker marker = new StandInMarker("m" + nextMarkerId++, options);
            markers.add(marker);
            marker.proxy = proxy(markerDelegateType(), marker);
            return marker.proxy;
        }

        private Class<?> markerDelegateType() {
            try {
                return com.google.android.gms.maps.model.Marker.class
                        .getConstructors()[0].getParameterTypes()[0];
            } catch (SecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        /** One marker: its row in the list, and its answers to the library's Marker. */
        private final class StandInMarker implements InvocationHandler {
            final String id;
            LatLng position;
            String title;
            String snippet;
            float alpha;
            boolean visible;
            Object icon;
            Object tag;
            Object proxy;
            final TextView row;

            StandInMarker(String id, MarkerOptions options) {
                this.id = id;
                position = options.getPosition();
                title = options.getTitle();
                snippet = options.getSnippet();
                alpha = options.getAlpha();
                visible = options.isVisible();
                row = new TextView(getContext());
                row.setPadding(24, 16, 24, 16);
                row.setTextColor(Color.BLACK);
                row.setOnClickListener(v -> click());
                markerRows.addView(row);
                update();
            }

            void click() {
                // The listener's result is ignored, whereas GoogleMap, when it returns false,
                // centers the camera on the marker and opens its info window.
                if (markerClickListener != null) callListener(markerClickListener, proxy);
            }

            void remove() {
                markers.remove(this);
                markerRows.removeView(row);
            }

            private void update() {
                row.setText(String.format(Locale.ROOT, "%s (%.5f, %.5f)",
                        title == null ? id : title, position.latitude, position.longitude));
                row.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            /** Method names of the marker delegate of play-services-maps 19.0.0. */
            @Override
            public Object invoke(Object p, Method method, Object[] args) {
                switch (method.getName()) {
                    case "zzk": return id;
                    case "zzj": return position;
                    case "zzm": return title;
                    case "zzl": return snippet;
                    case "zzd": return alpha;
                    case "zzI": return visible;
                    case "zzi": return tag;
                    case "zzg": return id.hashCode();
                    case "zzE": return args[0] == proxy;
                    case "zzo": remove(); return null;
                    case "zzp": alpha = (Float) args[0]; return null;
                    case "zzt": icon = ObjectWrapper.unwrap((IObjectWrapper) args[0]); return null;
                    case "zzw": position = (LatLng) args[0]; update(); return null;
                    case "zzA": title = (String) args[0]; update(); return null;
                    case "zzy": snippet = (String) args[0]; return null;
                    case "zzB": visible = (Boolean) args[0]; update(); return null;
                    case "zzz": tag = args[0]; return null;
                    default:
                        if (method.getDeclaringClass() == Object.class) {
                            switch (method.getName()) {
                                case "equals": return args[0] == p;
                                case "hashCode": return id.hashCode();
                                default: return "marker " + id;
                            }
                        }
                        return answerDefaults(method, args, null);
                }
            }
        }
    }
}
