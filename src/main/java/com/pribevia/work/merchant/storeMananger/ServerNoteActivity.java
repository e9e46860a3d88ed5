/*
 * Edits a text note and returns it to the caller. When the intent extra "flag" is "store", the
 * screen prefills a service description. Any other value, including none, makes it collect a
 * refusal reason and keep "oid" to send back. note tracks the trimmed input through a text
 * watcher, and the confirm tap returns "note" and "oid" with RESULT_OK.
 */
package com.pribevia.work.merchant.storeMananger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.utils.ScreenManager;

public class ServerNoteActivity extends BaseActivity implements View.OnClickListener {
    EditText etNote;
    TextView tvNote;
    TextView tvReg;
    TextView tvTitle;
    RelativeLayout rlBack;
    TextView tvConfirm;
    /**
     * Starts as the prefilled note in store mode, then holds the trimmed text after each edit.
     */
    String note="";
    String flag="";
    String oid = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_note);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        // The header back row is hidden, and the tvReg view is the way out instead.
        rlBack.setVisibility(View.GONE);
        tvReg.setVisibility(View.VISIBLE);
        flag = getIntent().getStringExtra("flag");
        // Putting the constant first means a missing flag (null) goes to the refusal-reason branch
        // without throwing.
        if("store".equals(flag)){
            note = getIntent().getStringExtra("note");
            // setText runs before the watcher is added in onResume, so note keeps the value passed
            // in until the user edits the text.
            etNote.setText(note);
            tvTitle.setText("服务说明");
            tvNote.setText("服务说明");
        }else{
            oid = getIntent().getStringExtra("oid");
            tvTitle.setText("拒绝原因");
            tvNote.setText("拒绝原因");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume, so each resume attaches another watcher; each of them writes the
        // same trimmed text into note.
        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                note = editable.toString().trim();
            }
        });
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()){
            case R.id.head_reg:
                // Hides the keyboard and then leaves without setting a result.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                finish();
                break;
            case R.id.server_note_confirm_tv:
                // Input that is only whitespace counts as empty and just shows a toast.
                if("".equals(etNote.getText().toString().trim())){
                    Toast.makeText(this,"请输入服务说明",Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = getIntent();
                    // oid stays "" in store mode, since only the other branch reads it from the
                    // intent.
                    intent.putExtra("note",note);
                    intent.putExtra("oid",oid);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }
}
