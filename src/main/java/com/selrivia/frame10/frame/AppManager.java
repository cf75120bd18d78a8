/*
 * Keeps a process-wide stack of activities so screens can be found, finished or cleared from
 * anywhere. Callers register an activity with addActivity and drop it with removeFromStack or
 * removeActivity. Lookups and finishing walk the same static stack, which both the single lazily
 * created instance and the static getCurrentActivity read. At most one activity per simple class
 * name is kept, because addActivity skips any class name already present. AppExit finishes
 * everything, empties the stack and ends the process.
 */
package com.selrivia.frame10.frame;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Stack;

public class AppManager {

    /**
     * Created on the first getInstance call and reused afterwards; the stack itself is static, so
     * every caller shares one list however it is reached.
     */
    private static AppManager instance;
    // 堆栈集合
    private static Stack<Activity> activityStack = new Stack<Activity>();
    private static final String TAG = "AppManager log》》";

    /**
     * AppManager 单类 非多例
     */
    private AppManager() {

    }

    /**
     * getInstance 单类唯一
     *
     * @return AppManager 单类唯一
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * addActivity 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        // Null is ignored. Duplicates are judged by simple class name, not identity: if a
        // MainActivity is already stacked, a second MainActivity instance is not added, so later
        // lookups return the first one.
        if (activity != null) {
            boolean isExist = false;
            try {
                for (int i = 0; i < activityStack.size(); i++) {
                    Activity activity2 = activityStack.get(i);
                    if (activity2 != null && activity2.getClass().getSimpleName().equals(activity.getClass().getSimpleName())) {
                        // 是否存在
                        isExist = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!isExist) {
                Log.i(TAG, "入栈》》》》》》：" + activity.getClass().getSimpleName());
                activityStack.add(activity);
            }
        }
    }

    /**
     * 出栈
     */
    public void removeFromStack(Activity activity) {
        if (activity != null) {
            try {
                // The name match only decides whether to log and attempt removal; Stack.remove
                // then drops the passed object itself, and break stops after the first name hit.
                for (int i = 0; i < activityStack.size(); i++) {
                    Activity activity2 = activityStack.get(i);
                    if (activity2 != null && activity2.getClass().getSimpleName().equals(activity.getClass().getSimpleName())) {
                        Log.i(TAG, "出栈》》》》" + activity2.getClass().getSimpleName());
                        activityStack.remove(activity);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * getCurrentActivity 获取当前Activity
     *
     * @return Activity
     */
    public static Activity getCurrentActivity() {
        Activity activity = null;
        try {
            // lastElement throws on an empty stack; the catch turns that into a null return, so
            // callers must handle null.
            activity = activityStack.lastElement();
            Log.i(TAG, "无可用更新当前Activity" + activity.getLocalClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }

    /**
     * getActivity 获取某个Activity
     *
     * @param cls 要查找的Activity类
     * @return Activity
     */
    public Activity getActivity(Class<?> cls) {
        try {
            if (activityStack != null && cls != null) {
                // Compares exact classes, so a subclass of cls does not match; the earliest pushed
                // match is returned.
                for (Activity activity : activityStack) {
                    if (activity.getClass().equals(cls)) {
                        return activity;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 除activity名字外的activity执行finish()
     *
     * @param cls 不被finish()的activity
     */
    public void finishOthersActivity(Class<?> cls) {
        if (activityStack != null && cls != null) {
            // These activities are finished but stay in the stack, because nothing here removes
            // them.
            for (Activity activity : activityStack) {
                if (!activity.getClass().equals(cls)) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 移除指定Activity 并 finish()
     *
     * @param activity 要移除的Activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            try {
                // Removal comes before finish, so the entry is already gone from the stack even if
                // finish throws and the catch swallows it.
                activityStack.remove(activity);
                Log.i(TAG, "移除activity，name:" + activity.getLocalClassName());
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据类名，移除所有指定的Activity 并 finish
     *
     * @param cls 类名
     */
    public void removeActivity(Class<?> cls) {
        if (cls != null) {
            // 遍历副本，避免遍历时移除元素
            for (Activity activity : new ArrayList<Activity>(activityStack)) {
                if (activity.getClass().equals(cls)) {
                    Log.i(TAG, "移除activity，name:" + activity.getLocalClassName());
                    removeActivity(activity);
                }
            }
        }
    }

    /**
     * 移除堆栈里所有的Activity
     */
    public void removeAllActivity() {
        // Size is read once, since finish here does not change the stack; clear afterwards drops
        // every entry, including null ones that were skipped.
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (activityStack.get(i) != null) {
                Log.i(TAG, "移除activity****************:" + activityStack.get(i).getLocalClassName());
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出APP
     */
    public void AppExit() {
        try {
            removeAllActivity();
            // Ends the whole process with status 0, so nothing after this line runs.
            System.exit(0); // 正常退出
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
