/*
 * Checks that an activity, a RecyclerView adapter row and a dialog each end up with the expected
 * generated binding class and every view field filled. Each case locates the binding from a view
 * in its layout and passes it to assertBound. assertBound reflects over the binding class's
 * instance fields of View or ViewDataBinding type. The local HTTP server and media info are set
 * first so the login screen can start.
 */
package com.zalterix.avalon.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.avalon.TestApp;
import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.adapter.FriendAdapter;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.utils.SearchRoomDialog;
import com.zalterix.avalon.view.LoginActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class BindingLayoutsTest {

    @Test
    public void activityItemAndDialogLayoutsBindEveryView() throws Exception {
        TestServers.http();
        TestServers.decodeMedia();
        // activity layout: the login screen sets it once the splash screen has returned
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The recorded startActivityForResult is answered with RESULT_FIRST_USER and an empty
        // intent.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_FIRST_USER, new Intent());
        assertBound(LoginAvalonBinding.class,
                DataBindingUtil.findBinding(activity.findViewById(R.id.login_btn_login)));

        // adapter item: the friend list's row
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Only onCreateViewHolder is called, so the adapter gets nulls and an empty list; the
        // RecyclerView with a layout manager is the parent the row is inflated against.
        View row = new FriendAdapter(null, null, new ArrayList<ServerInfoBean.ServerBean>())
                .onCreateViewHolder(list, 0).itemView;
        // Unlike findBinding, getBinding looks only at the given view, which for a row is the root
        // where its binding is attached.
        assertBound(ItemFriendViewBinding.class, DataBindingUtil.getBinding(row));

        // dialog: the room search dialog binds its plainly inflated layout
        SearchRoomDialog dialog = new SearchRoomDialog.Builder(activity).create();
        // secret_edit is just a view inside the dialog's layout from which findBinding climbs to
        // the bound root.
        assertBound(DialogAvalonSearchRoomBinding.class,
                DataBindingUtil.findBinding(dialog.findViewById(R.id.secret_edit)));
    }

    /** The mapper chose the binding class, and every view field it holds got a view of its class. */
    private static void assertBound(Class<? extends ViewDataBinding> type, ViewDataBinding binding)
            throws IllegalAccessException {
        assertTrue(type + " got " + binding, type.isInstance(binding));
        for (Field field : type.getDeclaredFields()) {
            // Static fields and fields that are neither views nor nested bindings, such as bound
            // variables, are skipped.
            if (Modifier.isStatic(field.getModifiers())
                    || !(View.class.isAssignableFrom(field.getType())
                    || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(binding);
            // A null field means the generated class found no view for that id; the message names
            // the field.
            assertNotNull(type.getSimpleName() + "." + field.getName(), value);
            // isInstance also fails when a view of another class was stored in the field.
            assertTrue(field.getName(), field.getType().isInstance(value));
        }
    }
}
