package com.miui.systemui.statusbar.phone;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.SparseBooleanArray;

import com.android.systemui.statusbar.notification.collection.coordinator.SensitiveContentCoordinatorImpl;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.internal.bind.NumberTypeAdapter;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

import miui.securityspace.XSpaceUserHandle;

public final class AppLockHelper {
    public static final Uri ACCESS_CONTROL_LOCK_ENABLED;
    /**
     * Last snapshot of masked packages, keyed by user id. It is static, so every instance shares
     * it. It is replaced as a whole and never mutated in place.
     */
    public static Map sAppLocks = new HashMap();
    /**
     * Caches the lock-enabled flag per user after the first read.
     */
    public static final SparseBooleanArray sACLockEnabledAsUser = new SparseBooleanArray();
    public static final Uri APP_LOCK_STATE_CHANGED = Settings.Secure.getUriFor("applock_mask_notify");

    static {
        Uri uriFor = Settings.Secure.getUriFor("access_control_lock_enabled");
        ACCESS_CONTROL_LOCK_ENABLED = uriFor;
    }

    public final AppLockHelperRunnable getMaskRunnable;
    public final Handler mBgHandler;
    public SensitiveContentCoordinatorImpl mListener;
    public final Handler mMainHandler;
    public final miui.security.SecurityManager mSecurityManager;

    public AppLockHelper(Context context, Handler handler, Handler handler2) {
        // Default Gson setup, built inline; the resulting factory list is not kept.
        Excluder excluder = Excluder.DEFAULT;
        Map instanceCreators = Collections.emptyMap();
        Collections.emptyList();
        Collections.emptyList();
        List userFactories = Collections.emptyList();
        List reflectionFilters = Collections.emptyList();
        new ThreadLocal<>();
        new ConcurrentHashMap<>();
        ConstructorConstructor constructorConstructor = new ConstructorConstructor(instanceCreators, reflectionFilters);
        ArrayList factories = new ArrayList();
        factories.add(TypeAdapters.JSON_ELEMENT_FACTORY);
        factories.add(ObjectTypeAdapter.DOUBLE_FACTORY);
        factories.add(excluder);
        factories.addAll(userFactories);
        factories.add(TypeAdapters.STRING_FACTORY);
        factories.add(TypeAdapters.INTEGER_FACTORY);
        factories.add(TypeAdapters.BOOLEAN_FACTORY);
        factories.add(TypeAdapters.BYTE_FACTORY);
        factories.add(TypeAdapters.SHORT_FACTORY);
        TypeAdapters.1 longAdapter = TypeAdapters.LONG;
        factories.add(TypeAdapters.newFactory(long.class, Long.class, longAdapter));
        factories.add(TypeAdapters.newFactory(double.class, Double.class, new Gson.1(0)));
        factories.add(TypeAdapters.newFactory(float.class, Float.class, new Gson.1(1)));
        factories.add(NumberTypeAdapter.LAZILY_PARSED_NUMBER_FACTORY);
        factories.add(TypeAdapters.ATOMIC_INTEGER_FACTORY);
        factories.add(TypeAdapters.ATOMIC_BOOLEAN_FACTORY);
        factories.add(TypeAdapters.newFactory(AtomicLong.class, new TypeAdapter.1(new Gson.4(longAdapter, 0))));
        factories.add(TypeAdapters.newFactory(AtomicLongArray.class, new TypeAdapter.1(new Gson.4(longAdapter, 1))));
        factories.add(TypeAdapters.ATOMIC_INTEGER_ARRAY_FACTORY);
        factories.add(TypeAdapters.CHARACTER_FACTORY);
        factories.add(TypeAdapters.STRING_BUILDER_FACTORY);
        factories.add(TypeAdapters.STRING_BUFFER_FACTORY);
        factories.add(TypeAdapters.newFactory(BigDecimal.class, TypeAdapters.BIG_DECIMAL));
        factories.add(TypeAdapters.newFactory(BigInteger.class, TypeAdapters.BIG_INTEGER));
        factories.add(TypeAdapters.newFactory(LazilyParsedNumber.class, TypeAdapters.LAZILY_PARSED_NUMBER));
        factories.add(TypeAdapters.URL_FACTORY);
        factories.add(TypeAdapters.URI_FACTORY);
        factories.add(TypeAdapters.UUID_FACTORY);
        factories.add(TypeAdapters.CURRENCY_FACTORY);
        factories.add(TypeAdapters.LOCALE_FACTORY);
        factories.add(TypeAdapters.INET_ADDRESS_FACTORY);
        factories.add(TypeAdapters.BIT_SET_FACTORY);
        factories.add(DateTypeAdapter.FACTORY);
        factories.add(TypeAdapters.CALENDAR_FACTORY);
        if (SqlTypesSupport.SUPPORTS_SQL_TYPES) {
            factories.add(SqlTypesSupport.TIME_FACTORY);
            factories.add(SqlTypesSupport.DATE_FACTORY);
            factories.add(SqlTypesSupport.TIMESTAMP_FACTORY);
        }
        factories.add(ArrayTypeAdapter.FACTORY);
        factories.add(TypeAdapters.CLASS_FACTORY);
        factories.add(new CollectionTypeAdapterFactory(constructorConstructor));
        factories.add(new MapTypeAdapterFactory(constructorConstructor));
        JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory = new JsonAdapterAnnotationTypeAdapterFactory(constructorConstructor);
        factories.add(jsonAdapterFactory);
        factories.add(TypeAdapters.ENUM_FACTORY);
        factories.add(new ReflectiveTypeAdapterFactory(constructorConstructor, excluder, jsonAdapterFactory, reflectionFilters));
        Collections.unmodifiableList(factories);
        // Id 0 fetches the mask list. It runs on the background handler one second after
        // construction.
        AppLockHelperRunnable appLockHelperRunnable = new AppLockHelperRunnable(this, 0);
        this.getMaskRunnable = appLockHelperRunnable;
        this.mMainHandler = handler;
        this.mBgHandler = handler2;
        miui.security.SecurityManager securityManager = (miui.security.SecurityManager) context.getSystemService("security");
        this.mSecurityManager = securityManager;
        // Keeps a second helper from queueing the same runnable twice.
        if (!handler2.hasCallbacks(appLockHelperRunnable)) {
            handler2.postDelayed(appLockHelperRunnable, 1000L);
        }
    }

    /**
     * Returns the symmetric difference of user i's packages in the two maps. A user missing from a
     * map counts as having an empty set. For example, {a,b} and {b,c} give {a,c}. An empty result
     * means nothing changed for that user.
     */
    public static Set getChangedAppLockInfoCore(int i, Map map, Map map2) {
        // Both sets are copied, so neither input map is modified.
        HashSet hashSet = new HashSet((Collection) map.getOrDefault(Integer.valueOf(i), new HashSet()));
        HashSet hashSet2 = new HashSet((Collection) map2.getOrDefault(Integer.valueOf(i), new HashSet()));
        HashSet resultSet = new HashSet(hashSet);
        Iterator it = hashSet2.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (resultSet.contains(str)) {
                resultSet.remove(str);
            } else {
                resultSet.add(str);
            }
        }
        return resultSet;
    }

    public static boolean isACLockEnabledAsUser(ContentResolver contentResolver, int i) {
        // XSpace users share user 0's setting and cache entry.
        int userId = XSpaceUserHandle.isXSpaceUserId(i) ? 0 : i;
        SparseBooleanArray sparseBooleanArray = sACLockEnabledAsUser;
        // Only a missing key triggers a read. A cached false is kept as well.
        if (sparseBooleanArray.indexOfKey(userId) < 0) {
            // An unset setting reads as -1, so it counts as disabled.
            sparseBooleanArray.append(userId, Settings.Secure.getIntForUser(contentResolver, "access_control_lock_enabled", -1, userId) == 1);
        }
        return sparseBooleanArray.get(userId);
    }
}
