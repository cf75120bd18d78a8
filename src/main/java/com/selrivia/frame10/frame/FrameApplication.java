package com.selrivia.frame10.frame;

import android.app.Application;

/**
 * Base application of the frame library; SmartLinkApplication extends it.
 */
public class FrameApplication extends Application {
}
