package com.pribevia.work.merchant.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help note on recovering a password, from the login screen's note icon. */
public class NoteActivityTest extends AppTest {

    @Test
    public void theNoteOpensFromTheLoginAndCloses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_sale_code)).setText("admin");
        click(login.findViewById(R.id.login_iv_note));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("admin", intent.getStringExtra("code"));
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
        assertEquals("如何找回密码", String.valueOf(((TextView) note.findViewById(R.id.head_title)).getText()));
        click(note.findViewById(R.id.head_back));
        assertTrue(note.isFinishing());
    }
}
