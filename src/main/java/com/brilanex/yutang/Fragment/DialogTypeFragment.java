/*
 * Shows a swipe-dismissable dialog whose content is chosen by a DialogType constant. newInstance
 * puts that type and an optional GameItem into the argument bundle. onCreateDialog reads them back
 * and asks the constant to build the dialog, passing the item when there is one. With an item, the
 * CUSTOM constant shows the game's name and image, and its button opens GameDescribeActivity for
 * that game.
 */
package com.brilanex.yutang.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.model.GameListModel.GameItem;

import java.util.Random;

public class DialogTypeFragment extends com.labo.kaji.swipeawaydialog.support.v4.SwipeAwayDialogFragment {
    private static final Random RANDOM = new Random();

    /**
     * Arguments travel in a Bundle, so both values must be Serializable. A null gameItem is
     * allowed and later selects the item-less factory.
     */
    public static DialogTypeFragment newInstance(DialogType type, GameItem gameItem) {
        DialogTypeFragment fragment = new DialogTypeFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putSerializable("list", gameItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogType type = (DialogType) getArguments().getSerializable("type");
        GameItem list = (GameItem) getArguments().getSerializable("list");
        // The item decides which overload runs. For example, CUSTOM with a GameItem gets the
        // game's title, image and detail button, while CUSTOM with a null item gets the fixed
        // image and an inert button.
        if (list != null) return type.createDialog(this.getActivity(), this, list);
        return type.createDialog(this.getActivity(), this);
    }

    /**
     * Each constant supplies both factory overloads: one that builds a generic dialog and one that
     * is bound to a GameItem.
     */
    public enum DialogType implements DialogFactory {
        APPCOMPAT {
            @Override
            public Dialog createDialog(Context context, DialogTypeFragment fragment) {
                // Builds a fixed-text AppCompat alert. Its buttons have null listeners, so tapping
                // either one simply dismisses the dialog.
                return new android.support.v7.app.AlertDialog.Builder(context)
                        .setTitle("Title")
                        .setMessage("Message")
                        .setIcon(R.mipmap.ic_launcher)
                        .setPositiveButton("OK", null)
                        .setNegativeButton("Cancel", null)
                        .create();
            }

            @Override
            public Dialog createDialog(Context context, DialogTypeFragment fragment, GameItem gameItem) {
                return null;
            }
        },
        CUSTOM {
            @Override
            public Dialog createDialog(final Context context, DialogTypeFragment fragment) {
                // Without an item, dialog_custom is inflated, bt1 gets an empty click handler, and
                // a fixed image is loaded into customdialog_image.
                final android.support.v7.app.AppCompatDialog dialog = new android.support.v7.app.AppCompatDialog(context);
                dialog.setContentView(R.layout.dialog_custom);
                dialog.findViewById(R.id.bt1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                // Glide.with(fragment) ties the image request to the fragment's lifecycle, so the
                // load is dropped when the fragment is destroyed.
                com.bumptech.glide.Glide.with(fragment)
                        .load("http://api.example//Uploads/Picture/2019-07-25/5d3910ceb42aa.png")
                        .into((ImageView) dialog.findViewById(R.id.customdialog_image));
                return dialog;
            }

            @Override
            public Dialog createDialog(final Context context, DialogTypeFragment fragment, final GameItem gameItem) {
                final android.support.v7.app.AppCompatDialog dialog = new android.support.v7.app.AppCompatDialog(context);
                dialog.setContentView(R.layout.dialog_custom);
                // The same dialog_custom layout is reused, titled with the game's name.
                dialog.setTitle(gameItem.getName());
                dialog.findViewById(R.id.bt1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id and tag are read from the captured item at click time. They are
                        // sent as extras, the activity is started from the dialog's context, and
                        // then the dialog is dismissed so it does not stay over the new screen.
                        String id = gameItem.getId();
                        String tag = gameItem.getTag();
                        Intent mIntent = new Intent(context, GameDescribeActivity.class);
                        mIntent.putExtra("id", id);
                        mIntent.putExtra("tag", tag);
                        context.startActivity(mIntent);
                        dialog.dismiss();
                    }
                });
                // The game's own image URL is loaded into the same ImageView the item-less variant
                // uses.
                com.bumptech.glide.Glide.with(fragment)
                        .load(gameItem.getImageUrl())
                        .into((ImageView) dialog.findViewById(R.id.customdialog_image));
                return dialog;
            }
        }
    }

    /**
     * Private contract that every DialogType constant implements; onCreateDialog calls it through
     * the enum value.
     */
    private interface DialogFactory {
        Dialog createDialog(Context context, DialogTypeFragment fragment);

        Dialog createDialog(Context context, DialogTypeFragment fragment, GameItem gameItem);
    }
}
