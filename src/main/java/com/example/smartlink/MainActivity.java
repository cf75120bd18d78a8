package com.example.smartlink;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.smartlink.Fragment.HomeFragment;
import com.example.smartlink.Fragment.MineFragment;
import com.example.smartlink.Fragment.MonitorFragment;
import com.selrivia.frame10.frame.BaseActivity;

/**
 * The three tabs: home, monitor and mine. All three are added at once and then only shown or
 * hidden, so each keeps its state; when the screen is made again, the tabs the manager restored
 * are taken back instead.
 */
public class MainActivity extends BaseActivity {
    private final Fragment[] fragments = {new HomeFragment(), new MonitorFragment(), new MineFragment()};
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_monitor), findViewById(R.id.tab_mine)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            final int index = i;
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            } else {
                transaction.add(R.id.main_frame, fragments[i], "tab" + i);
            }
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        transaction.commitNow();
        selectTab(0);
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.black : R.color.login_edix_text));
            tabs[i].setBackgroundResource(i == index ? R.drawable.yellow_shape : R.drawable.white_shape);
        }
        transaction.commitNow();
    }

    /**
     * Opens the monitor tab on its project list (1) or device list (2).
     */
    public void getFragment(int tabIndex) {
        selectTab(1);
        ((MonitorFragment) fragments[1]).ReplaceFragment(tabIndex);
    }
}
