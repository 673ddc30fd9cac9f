/*
 * Collects a title and a number from the user in an alert dialog and hands a Note2 back to the
 * hosting activity through DialogAddNoteListener. newInstance stores an integer, puntero, in the
 * fragment arguments, onAttach binds the activity as listener, and onCreateDialog builds the form
 * and wires both buttons. If setmNoteForUpd was called before the dialog is created, the fields
 * are prefilled from that note and the positive button edits the same object and returns it
 * through onDialogUpdNote2; that note is kept across recreation. Otherwise a new Note2 goes to
 * onDialogAddNote2. Either button closes the dialog afterwards.
 */
package com.melrobex.pqpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melrobex.pqpro.modelo.Note2;

public class DialogForNote2 extends DialogFragment {
    private static final String TAG =  DialogForNote2.class.getName();
    DialogAddNoteListener mListener;
    private EditText mTitle;
    private EditText numero;
    private Note2 mNoteForUpd;
    int puntero;
    /**
     * Keeps n in the arguments bundle rather than a field, so onCreateDialog reads it back with
     * getArguments; the framework restores arguments when it recreates the fragment.
     */
    static DialogForNote2 newInstance(int n) {
        DialogForNote2 f = new DialogForNote2();

        // Supply input as an argument.
        Bundle args = new Bundle();
        args.putInt("puntero", n);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (DialogAddNoteListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement DialogAddNoteListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View rootView = getActivity().getLayoutInflater().inflate(
                R.layout.dialog_addnote2, null);
        puntero = getArguments().getInt("puntero");
        if (savedInstanceState != null) {
            mNoteForUpd = (Note2) savedInstanceState.getSerializable("nota");
        }

        mTitle = (EditText) rootView.findViewById(R.id.title);
        numero = (EditText) rootView.findViewById(R.id.description);

        // Must run after mTitle and numero are looked up, because it writes into them.
        setDataToUpdate();

        builder.setView(rootView)
                .setPositiveButton(R.string.add,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Double.valueOf throws on empty or non-numeric text. The catch
                                // then tells the user that nothing was saved, and the dialog closes.
                                try {
                                    if (mListener != null) {
                                        if (mNoteForUpd != null) {
                                            // Its update
                                            mNoteForUpd
                                                    .setTitle(mTitle.getText()
                                                            .toString());
                                            // puntero is stored as text in the note's url field,
                                            // so 4 becomes "4".
                                            mNoteForUpd.setUrl(String.valueOf(puntero));
                                            mNoteForUpd.setDescription(Double.valueOf(numero.getText()
                                                    .toString()));
                                            mListener
                                                    .onDialogUpdNote2(mNoteForUpd);

                                        } else {
                                            // Its new
                                            Note2 aNote = new Note2(mTitle
                                                    .getText().toString(),
                                                    String.valueOf(puntero),
                                                    Double.valueOf(numero.getText()
                                                            .toString()));
                                            mListener.onDialogAddNote2(aNote);
                                        }
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), "Error en los datos", Toast.LENGTH_SHORT).show();
                                }
                                DialogForNote2.this.getDialog().cancel();
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel is reported to the listener before the dialog is
                                // dismissed, using the same null check as the positive button.
                                if (mListener != null) {
                                    mListener.onDialogCancel2();
                                }
                                DialogForNote2.this.getDialog().cancel();
                            }
                        });

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the note being edited when the screen is recreated, for example on rotation.
        outState.putSerializable("nota", mNoteForUpd);
    }

    /**
     * Callback interface for activity to handle user actions
     */
    public interface DialogAddNoteListener {
        void onDialogAddNote2(Note2 n);

        void onDialogCancel2();

        void onDialogUpdNote2(Note2 n);
    }

    public Note2 getmNoteForUpd() {
        return mNoteForUpd;
    }

    /**
     * Takes effect only if called before onCreateDialog runs, because the form is filled once
     * there.
     */
    public void setmNoteForUpd(Note2 mNoteForUpd) {
        this.mNoteForUpd = mNoteForUpd;
    }

    /**
     * Fills the form from mNoteForUpd, turning the description into text by string concatenation.
     * With no note set the fields stay empty, and any exception leaves them as they are.
     */
    private void setDataToUpdate() {
        try {
            if (this.mNoteForUpd != null) {

                mTitle.setText(mNoteForUpd.getTitle());
                numero.setText(""+mNoteForUpd.getDescription());

            }
        } catch (Exception e) {
        }
    }

}
