/*
 * The fixed-cost twin of DialogForNote2: collects a title and an amount in an alert dialog and
 * hands a Note back to the hosting activity through DialogAddNoteListener, as a new note through
 * onDialogAddNote or, when setmNoteForUpd was called before the dialog is created, as that note
 * edited through onDialogUpdNote, kept across recreation. An empty or non-numeric amount saves
 * nothing and says so.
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

import com.melrobex.pqpro.model.Note;

public class DialogForNote extends DialogFragment {
    DialogAddNoteListener mListener;
    private EditText mTitle;
    private EditText numero;
    private Note mNoteForUpd;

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

        mTitle = (EditText) rootView.findViewById(R.id.title);
        numero = (EditText) rootView.findViewById(R.id.description);
        if (savedInstanceState != null) {
            mNoteForUpd = (Note) savedInstanceState.getSerializable("nota");
        }

        if (mNoteForUpd != null) {
            mTitle.setText(mNoteForUpd.getTitle());
            numero.setText("" + mNoteForUpd.getDescription());
        }

        builder.setView(rootView)
                .setPositiveButton(R.string.add,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Double.valueOf throws on empty or non-numeric text, and the
                                // catch tells the user that nothing was saved.
                                try {
                                    if (mListener != null) {
                                        if (mNoteForUpd != null) {
                                            mNoteForUpd.setTitle(mTitle.getText().toString());
                                            mNoteForUpd.setDescription(Double.valueOf(numero.getText()
                                                    .toString()));
                                            mListener.onDialogUpdNote(mNoteForUpd);
                                        } else {
                                            mListener.onDialogAddNote(new Note(mTitle.getText().toString(),
                                                    Double.valueOf(numero.getText().toString())));
                                        }
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), "Error en los datos", Toast.LENGTH_SHORT).show();
                                }
                                DialogForNote.this.getDialog().cancel();
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (mListener != null) {
                                    mListener.onDialogCancel();
                                }
                                DialogForNote.this.getDialog().cancel();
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
        void onDialogAddNote(Note n);

        void onDialogCancel();

        void onDialogUpdNote(Note n);
    }

    /**
     * Takes effect only if called before onCreateDialog runs, because the form is filled once
     * there.
     */
    public void setmNoteForUpd(Note mNoteForUpd) {
        this.mNoteForUpd = mNoteForUpd;
    }
}
