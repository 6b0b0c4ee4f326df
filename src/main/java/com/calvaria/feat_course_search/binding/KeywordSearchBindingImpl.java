/*
 * Binds the keyword search view in both directions. setSearchText pushes text into the input, and
 * a watcher attached on the first full bind writes every edit back through setSearchText. The
 * setters mark bits in a dirty mask and executeBindings applies only the marked work. A click on
 * the clear button is forwarded to the keyword callback through an IndexedClickListener.
 */
package com.calvaria.feat_course_search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_course_search.BR;
import com.calvaria.feat_course_search.R;
import com.calvaria.feat_course_search.ui.listener.IndexedClickListener;
import com.calvaria.feat_course_search.keyword.KeywordCallback;

public class KeywordSearchBindingImpl extends KeywordSearchBinding implements IndexedClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id (slot 3); slots 0 to 2 come from tagged views.
        sViewsWithIds.put(R.id.x, 3);
    }

    /**
     * The bits are 0x1 search text, 0x2 keyword callback and 0x4 full rebind. All bits start set
     * until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout root;
    // listeners
    private final View.OnClickListener mCallback;

    public KeywordSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps four slots: the root, the clear button, the search input and the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change never causes a rebind.
        return false;
    }

    private KeywordSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
         , (ImageView) bindings[1]
         , (EditText) bindings[2]
         , (Toolbar) bindings[3]
        );
        this.clearButton.setTag(null);
        this.searchInput.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings here, so this mask alone decides.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Data Setters

    @Override
    public void setKeywordModel(KeywordCallback value) {
        this.mKeywordModel = value;
        synchronized (this) {
            // Bit 0x2 drives no view update; the callback is only read when the clear button is
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.g);
        super.requestRebind();
    }
    @Override
    public void setSearchText(String value) {
        this.mSearchText = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.i);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClick(int type, View view) {
        // The callback is read at click time, and a click with no callback set is ignored. The
        // click type is not checked because only one listener exists.
        KeywordCallback keywordModel = this.mKeywordModel;
        // keywordModel != null
        boolean keywordModelJavaLangObjectNull = false;
        keywordModelJavaLangObjectNull = (keywordModel) != (null);
        if (keywordModelJavaLangObjectNull) {


            keywordModel.onKeywordChanged();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so bits set during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String SearchText = this.mSearchText;
        // dirtyFlags: 0x5L
        long dirtyFlags_2_5 = 0;

        // A nonzero 0x5 means the text changed or a full rebind is running. Example: setSearchText
        // sets 0x1, so 0x1 & 0x5 is nonzero and the text is pushed, while the 0x4 block is skipped
        // and the watcher stays as it was.
        dirtyFlags_2_5 = dirtyFlags & 0x5L;
        if ((dirtyFlags & 0x4L) != 0) {

            this.clearButton.setOnClickListener(mCallback);
            // Only the after-change inverse listener is installed, and the library adapter
            // replaces any watcher it added earlier on this view.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , mTextWatcher);
        }
        if (dirtyFlags_2_5 != 0) {

            // When the watcher itself stored the text, the value already matches the input, and
            // the library's setText then leaves the view alone; this keeps an edit from echoing
            // back into the field.
            TextViewBindingAdapter.setText(this.searchInput, SearchText);
        }
    }

    // writes the edited text back into searchText
    private InverseBindingListener mTextWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Each edit reads the current input as a String and stores it with setSearchText,
            // which marks bit 0x1 and schedules a rebind.
            String info = TextViewBindingAdapter.getTextString(searchInput);
            KeywordSearchBindingImpl binding = KeywordSearchBindingImpl.this;
            String searchText = binding.mSearchText;
            if (binding != null) {
                binding.setSearchText(info);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, and a value of the wrong type fails its cast.
        if (BR.g == variableId) {
            setKeywordModel((KeywordCallback) variable);
        }
        else if (BR.i == variableId) {
            setSearchText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
