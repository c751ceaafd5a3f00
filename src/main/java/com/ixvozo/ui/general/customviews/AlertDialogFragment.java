/*
 * Base class for alert dialogs built from overridable hooks. onCreateDialog creates an
 * AlertDialog.Builder and passes it through setTitle, setContent and setButtons. Each of those
 * reads the matching getters for title, icon, message, button labels and listeners. A null label
 * leaves that part out, and a null listener falls back to one that only dismisses. The isShown
 * flag is set by show and cleared by onDismiss or by a failing show, so one instance is not shown
 * twice at the same time.
 */
package com.ixvozo.ui.general.customviews;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixvozo.toolkit.logging.Logger;

public abstract  class AlertDialogFragment extends DialogFragment {

    /**
     * True from a successful show call until onDismiss; only show and onDismiss read and write it.
     */
    protected Boolean isShown = false;

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancelled dialog also dismisses the fragment, which leads to onDismiss and resets
        // isShown.
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The builder is created from the activity, but every hook receives only the application
        // context.
        Context context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The order is fixed: title and icon first, then the message, then the buttons.
        setTitle(builder, context.getApplicationContext());
        setContent(builder, context.getApplicationContext());
        setButtons(builder, context.getApplicationContext());

        Dialog dialog = builder.create();
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            synchronized (isShown){
                // A repeated call while the flag is still true only logs, so no second show is
                // started.
                if (!isShown) {
                    // init flag
                    isShown = true;
                    super.show(manager, tag);
                } else {
                    Logger.info("Fragment Shown already");
                }
            }
        } catch (Exception e) {
            // If show throws, the flag is reset so a later call can try again; the error is logged
            // and not rethrown.
            isShown = false;
            Logger.error(e.toString());
        }
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
            synchronized (isShown) {
                // The superclass dismiss handling always runs. Clearing the flag lets the
                // same fragment be shown again.
                super.onDismiss(dialog);
                if (isShown) {
                    isShown = false;
                }
            }
    }
    /** Find View As long it was preformed in the fragment view, this method works in the same way as findViewById on activity 
     * @param v v is the containing view to search through
     * @param id is the identifier of the view to be found
     * */
    protected <T extends View> T findView(View v,int id) {
        // The cast is unchecked, so a view of the wrong type fails where the caller assigns the
        // result, not here.
        return (T) v.findViewById(id);
    }

    /** Methods that can be overridden in order to customize Dialog ***/

    protected String getTitle(Context context){
        // The defaults return empty strings, not null, so a subclass that overrides nothing still
        // passes an empty title, message and three empty button labels to the builder; return null
        // to leave one out.
        return "";
    }

    protected int getTitleIconID(Context context){
        // 0 means no icon, and setTitle then skips setIcon.
        return 0;
    }

    protected String getMessage(Context context){
        return "";
    }

    protected String getPositiveText(Context context){
        return "";
    }

    protected String getNegativeText(Context context){
        return "";
    }

    protected String getNeutralText(Context context) {
        return "";
    }

    protected DialogInterface.OnClickListener getPositiveClickListener(Context context){
        // Returning null makes setButtons use defaultClickListener.
        return null;
    }

    protected DialogInterface.OnClickListener getNegativeClickListener(Context context){
        return null;
    }

    protected DialogInterface.OnClickListener getNeutralClickListener(Context context){
        return null;
    }


    // Used for buttons that have no listener of their own
    private DialogInterface.OnClickListener defaultClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Ignores which button was pressed and only dismisses.
            dismiss();
        }
    };

    /** Private methods that build the dialog ***/

    private void setTitle (AlertDialog.Builder builder, Context context){

        String title = getTitle(context);
        if (title != null){
            builder.setTitle(title);
        }

        int titleIconId = getTitleIconID(context);
        if (titleIconId != 0){
            builder.setIcon(titleIconId);
        }

    }

    private void setContent (AlertDialog.Builder builder, Context context){
        String message = getMessage(context);
        if (message != null){
            builder.setMessage(message);
        }
    }

    private void setButtons (AlertDialog.Builder builder, Context context){

        String positiveString = getPositiveText(context);
        // All three buttons follow the same rule. A null label gives no button, and a null
        // listener gets the default. For example, getNegativeText returning "No" with no listener
        // gives a No button that just dismisses.
        if (positiveString != null){
            DialogInterface.OnClickListener positiveListener = getPositiveClickListener(context);
            if (positiveListener == null){
                positiveListener = defaultClickListener;
            }
            builder.setPositiveButton(positiveString,positiveListener);
        }

        String negativeString = getNegativeText(context);
        if (negativeString != null){
            DialogInterface.OnClickListener negativeListener = getNegativeClickListener(context);
            if (negativeListener == null){
                negativeListener = defaultClickListener;
            }
            builder.setNegativeButton(negativeString, negativeListener);
        }

        String neutralString = getNeutralText(context);
        if (neutralString != null){
            DialogInterface.OnClickListener neutralListener = getNeutralClickListener(context);
            if (neutralListener == null){
                neutralListener = defaultClickListener;
            }
            builder.setNeutralButton(neutralString,neutralListener);
        }





    }

}
