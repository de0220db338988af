/*
 * Sets up the application object and keeps one container of dependency bindings for the whole
 * process. The diContainer field is built from a callback that receives a builder. The callback
 * first adds a module made with this application, then registers entries, each backed by the
 * shared INSTANCE of a factory or provider class and tied to a type token made from a new marker
 * object. Four tokens (connectivity interceptor, network data source, repository and location
 * provider) go through a two-step call that joins an interface token to an implementation token.
 * Other code reaches the container through b(), and onCreate runs the time-zone backport setup
 * after the base Application setup.
 */
package com.calterex.sysavio;

import android.app.Application;

import com.jakewharton.threetenabp.AndroidThreeTen;

import app.di.AlertFactory;
import app.di.AlertType;
import app.di.AnalyticsFactory;
import app.di.AnalyticsType;
import app.di.BackupFactory;
import app.di.BackupType;
import app.di.CheckInViewModelFactoryProvider;
import app.di.CheckInViewModelFactoryKey;
import app.di.ClientFactory;
import app.di.ClientType;
import app.di.ConnectivityFactory;
import app.di.LocationClientProvider;
import app.di.ConnectivityInterceptorImplType;
import app.di.ConnectivityInterceptorType;
import app.di.CreateCircleViewModelFactoryProvider;
import app.di.DatabaseFactory;
import app.di.DriveDaoFactory;
import app.di.DriveDaoType;
import app.di.DriveDatabaseType;
import app.di.DriveFactory;
import app.di.DriveHistoryFactory;
import app.di.DriveHistoryType;
import app.di.JoinCircleViewModelFactoryProvider;
import app.di.JoinCircleViewModelFactoryKey;
import app.di.DriveType;
import app.di.ExportFactory;
import app.di.ExportType;
import app.di.SchoolPlaceViewModelFactoryKey;
import app.di.SchoolPlaceViewModelFactoryProvider;
import app.di.RecentDrivingViewModelFactoryKey;
import app.di.RecentDrivingViewModelFactoryProvider;
import app.di.GeofenceFactory;
import app.di.FriendViewModelFactoryKey;
import app.di.GpsApiServiceProvider;
import app.di.GpsApiServiceType;
import app.di.GpsNetworkDataSourceImplType;
import app.di.GpsNetworkDataSourceProvider;
import app.di.GpsNetworkDataSourceType;
import app.di.GpsRepositoryImplProvider;
import app.di.GpsRepositoryImplType;
import app.di.GpsRepositoryType;
import app.di.GsonFactory;
import app.di.GsonType;
import app.di.LocationClientType;
import app.di.SwipeViewModelFactoryProvider;
import app.di.ActionsViewModelFactoryKey;
import app.di.ActionsViewModelFactoryProvider;
import app.di.SwipeViewModelFactoryKey;
import app.di.LocalStoreFactory;
import app.di.LocalStoreType;
import app.di.LocationFactory;
import app.di.LocationProviderImplProvider;
import app.di.LocationProviderImplType;
import app.di.LocationProviderType;
import app.di.LocationType;
import app.di.MapFactory;
import app.di.MapType;
import app.di.NotificationFactory;
import app.di.DrivingFriendsViewModelFactoryKey;
import app.di.ToastHelperFactory;
import app.di.ToastHelperType;
import app.di.ReportFactory;
import app.di.ReportType;
import app.di.RegisterViewModelFactoryProvider;
import app.di.RegisterViewModelFactoryKey;
import app.di.CreateCircleViewModelFactoryKey;
import app.di.SessionFactory;
import app.di.SessionType;
import app.di.SettingsFactory;
import app.di.SettingsType;
import app.di.SpeedFactory;
import app.di.PurchaseViewModelFactoryKey;
import app.di.SchoolViewModelFactoryProvider;
import app.di.SchoolViewModelFactoryKey;
import app.di.CircleListViewModelFactoryProvider;
import app.di.SyncRepositoryFactory;
import app.di.SyncViewModelFactoryKey;
import app.di.CircleListViewModelFactoryKey;
import app.di.TrackingFactory;
import app.di.TrackingType;
import app.di.MemberListViewModelFactoryProvider;
import app.di.MemberListViewModelFactoryKey;

import s.a.a.a;
import s.a.a.b0_2;
import s.a.a.h0;
import s.a.a.n;
import s.a.a.o0.y1.b;
import s.a.a.p0.p;
import s.a.a.p0.s_2;
import s.a.a.p0.y_2;
import s.a.a.q;

import z.p.b.l;

/**
 * Implements q through three methods: b() returns the container, f() returns a fixed value from
 * s.a.a.b, and e() returns null. diContainer is a field initializer, so it is built during
 * construction, before onCreate runs.
 */
public final class GpsTracker extends Application implements q {
    // Registers the application's dependency bindings lazily.
    public final b0_2 diContainer = new b0_2(new s.a.a.o(false, new l() {
        @Override
        public Object b(Object arg) {
            // The argument arrives as Object and is cast to n.e. Any other argument type throws
            // ClassCastException before anything is registered.
            n.e builder = (n.e) arg;
            // The module is added before any factory entry, and it is the only entry here that
            // receives this application instance (GpsTracker.this, handed to b).
            builder.a(new n.f("\u2063androidXModule", false, null, new b(GpsTracker.this), 6), false);

            // Each block of this shape follows the same steps. It takes the factory's INSTANCE and
            // reads builder.a() and builder.b(). It builds a type token with a.a from a fresh
            // marker object, then wraps all of these in y_2 with a null fourth argument. Finally
            // it registers the wrapper through builder.e.a. To add a binding, copy a whole block.
            // Leaving out the builder.e.a call builds the wrapper but registers nothing.
            GsonFactory gsonFactory = GsonFactory.INSTANCE;
            s_2 scope1 = builder.a();
            h0 context1 = builder.b();
            h0 type1 = a.a(new GsonType());
            s.a.a.p0.i binding1 = new y_2<>(scope1, context1, type1, null, gsonFactory);
            // The key is rebuilt from the wrapper's own g(), f() and h() results plus null, so
            // whatever went into y_2 decides the key. builder.b is passed alongside the wrapper.
            builder.e.a(new n.d_2<>(binding1.g(), binding1.f(), binding1.h(), null), binding1, builder.b, null);

            ClientFactory clientFactory = ClientFactory.INSTANCE;
            s_2 scope2 = builder.a();
            h0 context2 = builder.b();
            h0 type2 = a.a(new ClientType());
            s.a.a.p0.i binding2 = new y_2<>(scope2, context2, type2, null, clientFactory);
            builder.e.a(new n.d_2<>(binding2.g(), binding2.f(), binding2.h(), null), binding2, builder.b, null);

            LocalStoreFactory localStoreFactory = LocalStoreFactory.INSTANCE;
            s_2 scope3 = builder.a();
            h0 context3 = builder.b();
            h0 type3 = a.a(new LocalStoreType());
            s.a.a.p0.i binding3 = new y_2<>(scope3, context3, type3, null, localStoreFactory);
            builder.e.a(new n.d_2<>(binding3.g(), binding3.f(), binding3.h(), null), binding3, builder.b, null);

            ToastHelperFactory toastHelperFactory = ToastHelperFactory.INSTANCE;
            s_2 scope4 = builder.a();
            h0 context4 = builder.b();
            h0 type4 = a.a(new ToastHelperType());
            s.a.a.p0.i binding4 = new y_2<>(scope4, context4, type4, null, toastHelperFactory);
            builder.e.a(new n.d_2<>(binding4.g(), binding4.f(), binding4.h(), null), binding4, builder.b, null);

            DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
            s_2 scope5 = builder.a();
            h0 context5 = builder.b();
            h0 type5 = a.a(new DriveDatabaseType());
            s.a.a.p0.i binding5 = new y_2<>(scope5, context5, type5, null, databaseFactory);
            builder.e.a(new n.d_2<>(binding5.g(), binding5.f(), binding5.h(), null), binding5, builder.b, null);

            DriveDaoFactory driveDaoFactory = DriveDaoFactory.INSTANCE;
            s_2 scope6 = builder.a();
            h0 context6 = builder.b();
            h0 type6 = a.a(new DriveDaoType());
            s.a.a.p0.i binding6 = new y_2<>(scope6, context6, type6, null, driveDaoFactory);
            builder.e.a(new n.d_2<>(binding6.g(), binding6.f(), binding6.h(), null), binding6, builder.b, null);

            // Here builder.a takes the ConnectivityInterceptorType token and two nulls and returns
            // an n.a.b. The y_2 built from the ConnectivityInterceptorImplType token is handed to
            // that object's a instead of to builder.e.a. The implementation wrapper reaches the
            // builder only through this returned object.
            n.a.b interceptorSet = builder.a(a.a(new ConnectivityInterceptorType()), null, null);
            ConnectivityFactory connectivityFactory = ConnectivityFactory.INSTANCE;
            s_2 scope7 = builder.a();
            h0 context7 = builder.b();
            h0 type7 = a.a(new ConnectivityInterceptorImplType());
            // The wrapper is created inline. There is no g(), f(), h() key built here, unlike the
            // direct blocks.
            interceptorSet.a(new y_2<>(scope7, context7, type7, null, connectivityFactory));

            // GpsApiServiceType uses the direct builder.e.a route, while the blocks on either side
            // use the two-step call.
            GpsApiServiceProvider gpsApiServiceProvider = GpsApiServiceProvider.INSTANCE;
            s_2 scope8 = builder.a();
            h0 context8 = builder.b();
            h0 type8 = a.a(new GpsApiServiceType());
            s.a.a.p0.i binding8 = new y_2<>(scope8, context8, type8, null, gpsApiServiceProvider);
            builder.e.a(new n.d_2<>(binding8.g(), binding8.f(), binding8.h(), null), binding8, builder.b, null);

            // This block repeats the two-step pattern: GpsNetworkDataSourceType goes to builder.a,
            // and the wrapper built from GpsNetworkDataSourceImplType goes to the returned object.
            n.a.b networkDataSourceSet = builder.a(a.a(new GpsNetworkDataSourceType()), null, null);
            GpsNetworkDataSourceProvider gpsNetworkDataSourceProvider = GpsNetworkDataSourceProvider.INSTANCE;
            s_2 scope9 = builder.a();
            h0 context9 = builder.b();
            h0 type9 = a.a(new GpsNetworkDataSourceImplType());
            networkDataSourceSet.a(new y_2<>(scope9, context9, type9, null, gpsNetworkDataSourceProvider));

            // The same two-step pattern joins GpsRepositoryType to a wrapper built from
            // GpsRepositoryImplType.
            n.a.b repositorySet = builder.a(a.a(new GpsRepositoryType()), null, null);
            GpsRepositoryImplProvider gpsRepositoryImplProvider = GpsRepositoryImplProvider.INSTANCE;
            s_2 scope10 = builder.a();
            h0 context10 = builder.b();
            h0 type10 = a.a(new GpsRepositoryImplType());
            repositorySet.a(new y_2<>(scope10, context10, type10, null, gpsRepositoryImplProvider));

            LocationClientProvider locationClientProvider = LocationClientProvider.INSTANCE;
            h0 context11 = builder.b();
            // Bindings are keyed by the type token, not by the provider's name. LocationClientType
            // is served by LocationClientProvider, so a lookup by LocationClientType gets that
            // provider's result.
            h0 type11 = a.a(new LocationClientType());
            // Unlike the earlier blocks, this one never calls builder.a(). It wraps only the
            // builder.b() value, the token and the provider in p, with no null argument. The
            // registration into builder.e.a is otherwise the same.
            s.a.a.p0.i binding11 = new p<>(context11, type11, locationClientProvider);
            builder.e.a(new n.d_2<>(binding11.g(), binding11.f(), binding11.h(), null), binding11, builder.b, null);

            // The location provider goes back to the y_2 shape through the two-step call, so it
            // reads builder.a() like the first blocks.
            n.a.b locationProviderSet = builder.a(a.a(new LocationProviderType()), null, null);
            LocationProviderImplProvider locationProviderImplProvider = LocationProviderImplProvider.INSTANCE;
            s_2 scope12 = builder.a();
            h0 context12 = builder.b();
            h0 type12 = a.a(new LocationProviderImplType());
            locationProviderSet.a(new y_2<>(scope12, context12, type12, null, locationProviderImplProvider));

            // This block pairs the SyncViewModelFactoryKey token with SyncRepositoryFactory. The
            // pairing comes only from both objects sitting in the same block, so moving either one
            // into another block changes what is registered under that token.
            SyncRepositoryFactory syncRepositoryFactory = SyncRepositoryFactory.INSTANCE;
            h0 context13 = builder.b();
            h0 type13 = a.a(new SyncViewModelFactoryKey());
            s.a.a.p0.i binding13 = new p<>(context13, type13, syncRepositoryFactory);
            builder.e.a(new n.d_2<>(binding13.g(), binding13.f(), binding13.h(), null), binding13, builder.b, null);

            // From here to the end, every block uses the p shape: builder.b(), one token and one
            // INSTANCE, with no builder.a() call and no null argument.
            RegisterViewModelFactoryProvider registerViewModelFactoryProvider = RegisterViewModelFactoryProvider.INSTANCE;
            h0 context14 = builder.b();
            h0 type14 = a.a(new RegisterViewModelFactoryKey());
            s.a.a.p0.i binding14 = new p<>(context14, type14, registerViewModelFactoryProvider);
            builder.e.a(new n.d_2<>(binding14.g(), binding14.f(), binding14.h(), null), binding14, builder.b, null);

            // The token class and the factory name match here, as in most remaining blocks. Each
            // block still makes its own builder.b() call rather than reusing an earlier value.
            TrackingFactory trackingFactory = TrackingFactory.INSTANCE;
            h0 context15 = builder.b();
            h0 type15 = a.a(new TrackingType());
            s.a.a.p0.i binding15 = new p<>(context15, type15, trackingFactory);
            builder.e.a(new n.d_2<>(binding15.g(), binding15.f(), binding15.h(), null), binding15, builder.b, null);

            ReportFactory reportFactory = ReportFactory.INSTANCE;
            h0 context16 = builder.b();
            h0 type16 = a.a(new ReportType());
            s.a.a.p0.i binding16 = new p<>(context16, type16, reportFactory);
            builder.e.a(new n.d_2<>(binding16.g(), binding16.f(), binding16.h(), null), binding16, builder.b, null);

            SettingsFactory settingsFactory = SettingsFactory.INSTANCE;
            h0 context17 = builder.b();
            h0 type17 = a.a(new SettingsType());
            s.a.a.p0.i binding17 = new p<>(context17, type17, settingsFactory);
            builder.e.a(new n.d_2<>(binding17.g(), binding17.f(), binding17.h(), null), binding17, builder.b, null);

            AnalyticsFactory analyticsFactory = AnalyticsFactory.INSTANCE;
            h0 context18 = builder.b();
            h0 type18 = a.a(new AnalyticsType());
            s.a.a.p0.i binding18 = new p<>(context18, type18, analyticsFactory);
            builder.e.a(new n.d_2<>(binding18.g(), binding18.f(), binding18.h(), null), binding18, builder.b, null);

            MapFactory mapFactory = MapFactory.INSTANCE;
            h0 context19 = builder.b();
            h0 type19 = a.a(new MapType());
            s.a.a.p0.i binding19 = new p<>(context19, type19, mapFactory);
            builder.e.a(new n.d_2<>(binding19.g(), binding19.f(), binding19.h(), null), binding19, builder.b, null);

            // The circle, member and school view-model keys each get their own block, so removing
            // one leaves the others registered.
            CreateCircleViewModelFactoryProvider createCircleViewModelFactoryProvider = CreateCircleViewModelFactoryProvider.INSTANCE;
            h0 context20 = builder.b();
            h0 type20 = a.a(new CreateCircleViewModelFactoryKey());
            s.a.a.p0.i binding20 = new p<>(context20, type20, createCircleViewModelFactoryProvider);
            builder.e.a(new n.d_2<>(binding20.g(), binding20.f(), binding20.h(), null), binding20, builder.b, null);

            CircleListViewModelFactoryProvider circleListViewModelFactoryProvider = CircleListViewModelFactoryProvider.INSTANCE;
            h0 context21 = builder.b();
            h0 type21 = a.a(new CircleListViewModelFactoryKey());
            s.a.a.p0.i binding21 = new p<>(context21, type21, circleListViewModelFactoryProvider);
            builder.e.a(new n.d_2<>(binding21.g(), binding21.f(), binding21.h(), null), binding21, builder.b, null);

            JoinCircleViewModelFactoryProvider joinCircleViewModelFactoryProvider = JoinCircleViewModelFactoryProvider.INSTANCE;
            h0 context22 = builder.b();
            h0 type22 = a.a(new JoinCircleViewModelFactoryKey());
            s.a.a.p0.i binding22 = new p<>(context22, type22, joinCircleViewModelFactoryProvider);
            builder.e.a(new n.d_2<>(binding22.g(), binding22.f(), binding22.h(), null), binding22, builder.b, null);

            MemberListViewModelFactoryProvider memberListViewModelFactoryProvider = MemberListViewModelFactoryProvider.INSTANCE;
            h0 context23 = builder.b();
            h0 type23 = a.a(new MemberListViewModelFactoryKey());
            s.a.a.p0.i binding23 = new p<>(context23, type23, memberListViewModelFactoryProvider);
            builder.e.a(new n.d_2<>(binding23.g(), binding23.f(), binding23.h(), null), binding23, builder.b, null);

            SchoolViewModelFactoryProvider schoolViewModelFactoryProvider = SchoolViewModelFactoryProvider.INSTANCE;
            h0 context24 = builder.b();
            h0 type24 = a.a(new SchoolViewModelFactoryKey());
            s.a.a.p0.i binding24 = new p<>(context24, type24, schoolViewModelFactoryProvider);
            builder.e.a(new n.d_2<>(binding24.g(), binding24.f(), binding24.h(), null), binding24, builder.b, null);

            // The location, drive, drive-history and export entries follow the same p pattern,
            // each with a token made from its own marker class.
            LocationFactory locationFactory = LocationFactory.INSTANCE;
            h0 context25 = builder.b();
            h0 type25 = a.a(new LocationType());
            s.a.a.p0.i binding25 = new p<>(context25, type25, locationFactory);
            builder.e.a(new n.d_2<>(binding25.g(), binding25.f(), binding25.h(), null), binding25, builder.b, null);

            DriveFactory driveFactory = DriveFactory.INSTANCE;
            h0 context26 = builder.b();
            h0 type26 = a.a(new DriveType());
            s.a.a.p0.i binding26 = new p<>(context26, type26, driveFactory);
            builder.e.a(new n.d_2<>(binding26.g(), binding26.f(), binding26.h(), null), binding26, builder.b, null);

            DriveHistoryFactory driveHistoryFactory = DriveHistoryFactory.INSTANCE;
            h0 context27 = builder.b();
            h0 type27 = a.a(new DriveHistoryType());
            s.a.a.p0.i binding27 = new p<>(context27, type27, driveHistoryFactory);
            builder.e.a(new n.d_2<>(binding27.g(), binding27.f(), binding27.h(), null), binding27, builder.b, null);

            ExportFactory exportFactory = ExportFactory.INSTANCE;
            h0 context28 = builder.b();
            h0 type28 = a.a(new ExportType());
            s.a.a.p0.i binding28 = new p<>(context28, type28, exportFactory);
            builder.e.a(new n.d_2<>(binding28.g(), binding28.f(), binding28.h(), null), binding28, builder.b, null);

            // The alert, backup and session blocks are plain copies of the p pattern. Their order
            // here does not change the token each factory is paired with.
            AlertFactory alertFactory = AlertFactory.INSTANCE;
            h0 context29 = builder.b();
            h0 type29 = a.a(new AlertType());
            s.a.a.p0.i binding29 = new p<>(context29, type29, alertFactory);
            builder.e.a(new n.d_2<>(binding29.g(), binding29.f(), binding29.h(), null), binding29, builder.b, null);

            BackupFactory backupFactory = BackupFactory.INSTANCE;
            h0 context30 = builder.b();
            h0 type30 = a.a(new BackupType());
            s.a.a.p0.i binding30 = new p<>(context30, type30, backupFactory);
            builder.e.a(new n.d_2<>(binding30.g(), binding30.f(), binding30.h(), null), binding30, builder.b, null);

            SessionFactory sessionFactory = SessionFactory.INSTANCE;
            h0 context31 = builder.b();
            h0 type31 = a.a(new SessionType());
            s.a.a.p0.i binding31 = new p<>(context31, type31, sessionFactory);
            builder.e.a(new n.d_2<>(binding31.g(), binding31.f(), binding31.h(), null), binding31, builder.b, null);

            // The check-in, actions, swipe, school-place and recent-driving blocks each pair a
            // ViewModelFactoryKey token with the provider of the matching name.
            CheckInViewModelFactoryProvider checkInViewModelFactoryProvider = CheckInViewModelFactoryProvider.INSTANCE;
            h0 context32 = builder.b();
            h0 type32 = a.a(new CheckInViewModelFactoryKey());
            s.a.a.p0.i binding32 = new p<>(context32, type32, checkInViewModelFactoryProvider);
            builder.e.a(new n.d_2<>(binding32.g(), binding32.f(), binding32.h(), null), binding32, builder.b, null);

            ActionsViewModelFactoryProvider actionsViewModelFactoryProvider = ActionsViewModelFactoryProvider.INSTANCE;
            h0 context33 = builder.b();
            h0 type33 = a.a(new ActionsViewModelFactoryKey());
            s.a.a.p0.i binding33 = new p<>(context33, type33, actionsViewModelFactoryProvider);
            builder.e.a(new n.d_2<>(binding33.g(), binding33.f(), binding33.h(), null), binding33, builder.b, null);

            SwipeViewModelFactoryProvider swipeViewModelFactoryProvider = SwipeViewModelFactoryProvider.INSTANCE;
            h0 context34 = builder.b();
            h0 type34 = a.a(new SwipeViewModelFactoryKey());
            s.a.a.p0.i binding34 = new p<>(context34, type34, swipeViewModelFactoryProvider);
            builder.e.a(new n.d_2<>(binding34.g(), binding34.f(), binding34.h(), null), binding34, builder.b, null);

            SchoolPlaceViewModelFactoryProvider schoolPlaceViewModelFactoryProvider = SchoolPlaceViewModelFactoryProvider.INSTANCE;
            h0 context35 = builder.b();
            h0 type35 = a.a(new SchoolPlaceViewModelFactoryKey());
            s.a.a.p0.i binding35 = new p<>(context35, type35, schoolPlaceViewModelFactoryProvider);
            builder.e.a(new n.d_2<>(binding35.g(), binding35.f(), binding35.h(), null), binding35, builder.b, null);

            RecentDrivingViewModelFactoryProvider recentDrivingViewModelFactoryProvider = RecentDrivingViewModelFactoryProvider.INSTANCE;
            h0 context36 = builder.b();
            h0 type36 = a.a(new RecentDrivingViewModelFactoryKey());
            s.a.a.p0.i binding36 = new p<>(context36, type36, recentDrivingViewModelFactoryProvider);
            builder.e.a(new n.d_2<>(binding36.g(), binding36.f(), binding36.h(), null), binding36, builder.b, null);

            // This block pairs the FriendViewModelFactoryKey token with GeofenceFactory. The token
            // passed to p, not the factory's name, is what goes into the registered key.
            GeofenceFactory geofenceFactory = GeofenceFactory.INSTANCE;
            h0 context37 = builder.b();
            h0 type37 = a.a(new FriendViewModelFactoryKey());
            s.a.a.p0.i binding37 = new p<>(context37, type37, geofenceFactory);
            builder.e.a(new n.d_2<>(binding37.g(), binding37.f(), binding37.h(), null), binding37, builder.b, null);

            // The DrivingFriendsViewModelFactoryKey token is registered with NotificationFactory
            // in this block.
            NotificationFactory notificationFactory = NotificationFactory.INSTANCE;
            h0 context38 = builder.b();
            h0 type38 = a.a(new DrivingFriendsViewModelFactoryKey());
            s.a.a.p0.i binding38 = new p<>(context38, type38, notificationFactory);
            builder.e.a(new n.d_2<>(binding38.g(), binding38.f(), binding38.h(), null), binding38, builder.b, null);

            // The PurchaseViewModelFactoryKey token is registered with SpeedFactory. This is the
            // last entry the callback adds.
            SpeedFactory speedFactory = SpeedFactory.INSTANCE;
            h0 context39 = builder.b();
            h0 type39 = a.a(new PurchaseViewModelFactoryKey());
            s.a.a.p0.i binding39 = new p<>(context39, type39, speedFactory);
            builder.e.a(new n.d_2<>(binding39.g(), binding39.f(), binding39.h(), null), binding39, builder.b, null);

            // Returning Kotlin's Unit means the callback gives back no value. The builder has been
            // filled only by the calls above.
            return kotlin.Unit.INSTANCE;
        }
    }));

    /**
     * Returns the same diContainer on every call, so all callers share one set of bindings for the
     * life of this application object.
     */
    @Override
    public n b() {
        return diContainer;
    }

    @Override
    public s.a.a.u_2<?> f() {
        return s.a.a.b.c;
    }

    @Override
    public void onCreate() {
        // By this point diContainer already exists, because field initializers run during
        // construction. Anything the container does when it is constructed therefore happens
        // before AndroidThreeTen.init below.
        super.onCreate();
        // Installs the time-zone rules initializer once per process.
        AndroidThreeTen.init(this);
    }

    /**
     * Returns null on every call, so callers of e() get no value from this class.
     */
    @Override
    public s.a.a.z_2 e() {
        return null;
    }
}
