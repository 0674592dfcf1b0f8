/*
 * Process-wide store that reads a saved sign-in account from private shared preferences.
 * getInstance lazily creates a single instance under a static lock. getLastSignedInAccount first
 * reads the default account id, then that account's JSON under a key built from the id, each read
 * going through readString under a per-instance lock, and parses the JSON into an account.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInAccountStore {
  private final Lock lock;
  private final SharedPreferences preferences;
  private static final Lock instanceLock = new ReentrantLock();
  private static SignInAccountStore instance;

  SignInAccountStore(final Context context) {
    this.lock = new ReentrantLock();
    this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
  }

  public static SignInAccountStore getInstance(final Context context) {
    Preconditions.checkNotNull(context);
    instanceLock.lock();

    try {
      if (instance == null) {
        // Uses the application context so the shared instance does not hold the caller's context;
        // only the first caller's context is ever used.
        instance = new SignInAccountStore(context.getApplicationContext());
      }

      return instance;
    } finally {
      instanceLock.unlock();
    }
  }

  /**
   * For example, prefix "googleSignInAccount" and id "abc" give "googleSignInAccount:abc".
   */
  private static final String makeKey(final String prefix, final String key) {
    return prefix + ":" + key;
  }

  public GoogleSignInAccount getLastSignedInAccount() {
    final String accountId = this.readString("defaultGoogleSignInAccount");
    GoogleSignInAccount account;
    if (!TextUtils.isEmpty(accountId)) {
      final String accountJson = this.readString(makeKey("googleSignInAccount", accountId));
      if (accountJson != null) {
        try {
          account = GoogleSignInAccount.zaa(accountJson);
          return account;
        } catch (JSONException ignored) {
        }
      }
    }

    // Reached when the stored id is empty or null, no JSON is stored for it, or the JSON fails to
    // parse.
    account = null;
    return account;
  }

  protected final String readString(final String key) {
    this.lock.lock();

    String value;
    try {
      // Returns null when the key is absent.
      value = this.preferences.getString(key, null);
    } finally {
      this.lock.unlock();
    }

    return value;
  }
}
