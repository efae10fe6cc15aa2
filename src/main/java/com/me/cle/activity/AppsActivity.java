/*
 * Shows a list of installed apps. onCreate inflates the layout, binds the views through
 * ButterKnife and passes the top container to AdCache's showBanner. It then attaches the adapter
 * field to the list view and starts an AppsLoadThread built with this activity. The apps,
 * userApps, adapter and scanner fields are package-private, so AppsLoadThread and AppsHandler,
 * which each receive this activity, can reach them.
 */
package com.me.cle.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvivio.dulenull.mokns.ad.AdCache;
import com.me.main.R;
import com.me.cle.adapter.UninstallAdapter;
import com.me.cle.common.AppInfo;
import com.me.cle.common.AppScanner;
import com.me.cle.common.BaseActivity;

import java.util.List;

public class AppsActivity extends BaseActivity {

    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView( R.id.apps_top)
    RelativeLayout top;
    private PackageManager packageManager;
    List<AppInfo> apps;
    UninstallAdapter adapter;
    AppScanner scanner;
    List<AppInfo> userApps;
    /**
     * Created during construction with this activity, so it already exists before onCreate runs.
     */
    Handler handler = new AppsHandler(this);
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_apps );
        ButterKnife.bind( this );
        AdCache.getInstance().showBanner(this,top);
        listView = findViewById(R.id.listview);
        listView.setAdapter(adapter);
        // scanner and packageManager are assigned before the load thread starts, so both are set
        // by the time that thread begins.
        scanner = new AppScanner(this);
        packageManager = getPackageManager();
        new AppsLoadThread(this).start();
    }

}
