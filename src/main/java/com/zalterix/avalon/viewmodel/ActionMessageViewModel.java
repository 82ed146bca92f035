/*
 * Builds one HTML-like chat line for each game action in a communication record and keeps a
 * growing list of these lines for the play screen. addActionMessage picks a template from two
 * things: the action code (a digit or its bracketed text form), and which of the target number and
 * the identity are present. It wraps the text in font and img tags, pairs it with the sender's
 * seat label in a map, appends that map and hands the whole list to the view. clearMessages
 * empties the same list, so later calls start a fresh log.
 */
package com.zalterix.avalon.viewmodel;

import android.text.TextUtils;

import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.model.SocketGetInfoAllBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActionMessageViewModel {

    private EffectActions.PlayHost view;
    private rx.Subscription subscription;
    /**
     * Raw list of maps, each holding a "num" and a "message" key; the same instance is passed to
     * the view after every add, so the view receives the full history rather than just the newest
     * line.
     */
    private ArrayList messages;

    public ActionMessageViewModel(EffectActions.PlayHost view) {
        this.view = view;
        this.messages = new ArrayList();
    }

    public void addActionMessage(SocketGetInfoAllBean.CommunicationBean info) {

        StringBuffer message = new StringBuffer();
        String myIndex = info.getMyIndex() + "";
        String actionStr = info.getActionStr();
        // Identity and number are HTML-escaped because they are spliced into tag markup; the
        // escaped identity also becomes an img src value, so that escaped text is what the image
        // lookup receives.
        String identityStr = TextUtils.htmlEncode(info.getIdentityStr());
        String numStr = TextUtils.htmlEncode(info.getNumStr());

        // Guess template needs both a target number and an identity, e.g. numStr "3" and identity
        // X produce a line saying player [3] may be X, with the code-8 icon and then an image
        // whose src is the identity.
        if (!numStr.equals("") && !identityStr.equals("") && (actionStr.equals("8") || actionStr.equals("<猜职业>"))) {
            message.append("<font>").append("推测").append("</font>")
                    .append("<img src='8'>")
                    .append("<font>").append("[").append(numStr).append("]玩家可能是").append(identityStr)
                    .append("</font>")
                    .append("<img src='" + identityStr + "'>")
                    .append("<font>").append("的身份").append("</font>");
        }

        // Claim template applies only when no target number is given, the reverse of the guess
        // case.
        if (numStr.equals("") && !identityStr.equals("") && (actionStr.equals("4") || actionStr.equals("<悍跳>"))) {
            message.append("<font>").append("我要悍跳").append("</font>")
                    .append("<img src='4'>")
                    .append("<font>").append(identityStr).append("</font>")
                    .append("<img src='" + identityStr + "'>");
        }
        // Number-only templates require an empty identity; codes 1, 2, 3, 5, 6, 7 and 9 each map
        // to one phrase and its icon, and any other code leaves message empty.
        if (!numStr.equals("") && identityStr.equals("")) {
            if (actionStr.equals("1") || actionStr.equals("<同意>")) {
                message.append("<font>").append("同意").append("</font>")
                        .append("<img src='1'>")
                        .append("<font>").append("[").append(numStr).append("]的观点").append("</font>");
            } else if (actionStr.equals("2") || actionStr.equals("<杀人>")) {
                message.append("<font>").append("建议").append("</font>")
                        .append("<img src='2'>")
                        .append("<font>").append("[").append(numStr).append("]").append("</font>");
            } else if (actionStr.equals("3") || actionStr.equals("<上警>")) {
                message.append("<font>").append("指定").append("[").append(numStr).append("]上警").append("</font>")
                        .append("<img src='3'>");
            } else if (actionStr.equals("5") || actionStr.equals("<拒绝>")) {
                message.append("<font>").append("拒绝了").append("</font>")
                        .append("<img src='5'>")
                        .append("<font>").append("[").append(numStr).append("]的建议").append("</font>");
            } else if (actionStr.equals("6") || actionStr.equals("<自曝>")) {
                message.append("<font>").append("指定").append("[").append(numStr).append("]自曝").append("</font>")
                        .append("<img src='6'>");
            } else if (actionStr.equals("7") || actionStr.equals("<生推>")) {
                message.append("<font>").append("生推").append("</font>")
                        .append("<img src='7'>")
                        .append("<font>").append("[").append(numStr).append("]").append("</font>");
            } else if (actionStr.equals("9") || actionStr.equals("<倒钩>")) {
                message.append("<font>").append("[").append(numStr).append("]可以去打倒钩").append("</font>")
                        .append("<img src='9'>");
            }
        }
        // An entry is added even when no template matched, so an unmatched action still shows the
        // seat label with empty text.
        Map maps = new HashMap();
        // Seat label, e.g. myIndex 5 gives "[5号]:".
        maps.put("num", "[" + myIndex + "号]:");
        maps.put("message", message.toString());
        messages.add(maps);
        view.showSeatStatus(messages);

    }

    /**
     * The null and size checks only skip clearing a list that is already empty.
     */
    public void clearMessages() {
        if (this.messages != null && this.messages.size() > 0) {
            this.messages.clear();
        }
    }
}
