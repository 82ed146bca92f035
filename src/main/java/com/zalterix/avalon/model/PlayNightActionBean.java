/*
 * Stores three values for one night step, but its getters compute their results instead of
 * returning those values. The two picture getters pass the stored code through private mappers
 * that fall through to -1. getActionContent maps actionRolePic to fixed text.
 */
package com.zalterix.avalon.model;

public class PlayNightActionBean {

    // 角色编号
    private int actionRolePic;
    // 每步的状态
    private int actionStatePic;
    // 每步内容
    private String actionContent;

    /**
     * Returns the mapped value, not the stored code: for example, after setActionRolePic(3) this
     * still returns -1.
     */
    public int getActionRolePic() {
        return getRolePic(actionRolePic);
    }

    public void setActionRolePic(int actionRolePic) {
        this.actionRolePic = actionRolePic;
    }

    public int getActionStatePic() {
        return getState(actionStatePic);
    }

    public void setActionStatePic(int actionStatePic) {
        this.actionStatePic = actionStatePic;
    }

    /**
     * Reads actionRolePic, not actionContent, so the text depends on the role code given to
     * setActionRolePic. For example, after setActionRolePic(2) it returns the case 2 text, and
     * with the default 0 it returns an empty string.
     */
    public String getActionContent() {
        return getRoleContent(actionRolePic);
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }

    // 暂无对应图片，总是返回 -1
    private int getRolePic(int rolePic) {
        switch (rolePic) {
        }
        return -1;
    }

    // 暂无对应图片，总是返回 -1
    private int getState(int state) {
        switch (state) {
        }
        return -1;
    }

    // 根据角色显示对应的内容
    private String getRoleContent(int role) {
        // Starts empty, so any code without a case, such as 4, 5, 7, 10 or a negative value,
        // returns "" rather than null.
        String content = "";
        switch (role) {
            case 1:
                content = "狼人杀人完毕";
                break;
            case 2:
                content = "预言家验证身份";
                break;
            case 3:
                content = "女巫使用毒药或解药";
                break;
            case 6:
                content = "守卫选择守护目标";
                break;
            case 8:
                content = "丘比特选择情侣";
                break;
            case 9:
                content = "盗贼窃取身份卡";
                break;
            case 11:
                content = "野孩子树立榜样";
                break;
        }
        return content;
    }
}
