/*
 * Stand-in for com.miguelcatalan:materialsearchview's MaterialSearchView (not served by the Maven registry).
 * Own code written from the app's call sites: a search bar with an up button (id action_up_btn, which closes the
 * search) and a text field that reports each change and the search action to its listeners.
 */
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.miguelcatalan.materialsearchview.utils.AnimationUtil;

public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final EditText searchField;
    @Nullable private OnQueryTextListener queryTextListener;
    @Nullable private SearchViewListener searchViewListener;
    private boolean open;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);

        ImageButton upButton = new ImageButton(context);
        upButton.setId(R.id.action_up_btn);
        upButton.setImageResource(R.drawable.abc_ic_ab_back_material);
        upButton.setBackgroundColor(Color.TRANSPARENT);
        upButton.setOnClickListener(v -> closeSearch());
        bar.addView(upButton, new LinearLayout.LayoutParams(size, size));

        searchField = new EditText(context);
        searchField.setBackgroundColor(Color.TRANSPARENT);
        searchField.setSingleLine(true);
        searchField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (queryTextListener != null) queryTextListener.onQueryTextChange(s.toString());
            }
        });
        // A query the listener does not take closes the search.
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            String query = searchField.getText().toString();
            // The library submits only a query with non-blank text and does nothing otherwise;
            // this stub hands every query to the listener, empty or blank ones too, and closes the
            // search when the listener refuses it.
            if (queryTextListener == null || !queryTextListener.onQueryTextSubmit(query)) closeSearch();
            return true;
        });
        bar.addView(searchField, new LinearLayout.LayoutParams(0, size, 1f));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnQueryTextListener(@Nullable OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnSearchViewListener(@Nullable SearchViewListener listener) {
        searchViewListener = listener;
    }

    public void setHint(CharSequence hint) {
        searchField.setHint(hint);
    }

    public CharSequence getHint() {
        return searchField.getHint();
    }

    public void setHintTextColor(int color) {
        searchField.setHintTextColor(color);
    }

    /** Shows the bar (fading it in when animate is set) and puts the keyboard on the search field. */
    public void showSearch(boolean animate) {
        if (open) return;
        open = true;
        setVisibility(View.VISIBLE);
        if (animate) {
            setAlpha(0f);
            // With animate set, this stub only fades the bar in, while the library reveals it with
            // a circular animation on Android versions that support one.
            animate().alpha(1f).setDuration(AnimationUtil.ANIMATION_DURATION_MEDIUM);
        }
        searchField.requestFocus();
        keyboard().showSoftInput(searchField, 0);
        if (searchViewListener != null) searchViewListener.onSearchViewShown();
    }

    /** Clears the query, hides the keyboard and the bar. */
    public void closeSearch() {
        if (!open) return;
        open = false;
        searchField.setText(null);
        searchField.clearFocus();
        keyboard().hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        setVisibility(View.GONE);
        if (searchViewListener != null) searchViewListener.onSearchViewClosed();
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
