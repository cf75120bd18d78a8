/* Stand-in for the LoadingDialog library's StyleManager (no registry serves it): keeps the style
 * that SmartLinkApplication sets; called members only. */
package com.xiasuhuei321.loadingdialog.manager;

public class StyleManager {
    public boolean intercept;

    public StyleManager Anim(boolean anim) {
        return this;
    }

    public StyleManager repeatTime(int repeatTime) {
        return this;
    }

    public StyleManager contentSize(int contentSize) {
        return this;
    }

    public StyleManager intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }
}
