/*
 * Lets the user pick one person from a directory grouped by initial letter and returns that person
 * to the caller as the activity result. initView wires the list, side bar and search box, initData
 * asks the presenter for letter groups, and showLetters flattens them into allUsers with one
 * header row per letter, recording each header's index in letterPositions. The side bar jumps
 * through letterPositions and follows scrolling, while typing in the search box swaps the adapter
 * to a filtered copy and hides the side bar until the text is cleared.
 */
package com.brarotia.insite.ui.communicate;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.widget.recycler.SpacesItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.communicate.UserLettersBean;
import com.brarotia.insite.domain.communicate.UsersBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.widget.communicate.SideBar;

import app.util.StringUtils;
import app.ui.communicate.book.CommunicateBookPresenter;
import app.contract.letters.LettersContract;
import lib.app.core.widget.sidebar.SideBarCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunicateBookActivity extends BrarotiaActivity<CommunicateBookPresenter> implements LettersContract.LettersView {

    @BindView(R.id.rv)
    public RecyclerView mRv;

    @BindView(R.id.side_bar)
    public SideBar mSideBar;

    @BindView(R.id.edit)
    public EditText mEdit;

    public LinearLayoutManager layoutManager;
    public CommunicateAdapter adapter;
    public List<UsersBean> allUsers = new ArrayList<>();
    /**
     * Keyed by upper-cased letter; values index into allUsers, so they hold only for the
     * unfiltered list.
     */
    public Map<String, Integer> letterPositions = new HashMap<>();


    @Override
    public int getLayoutRes() {
        return R.layout.activity_communicate_book;
    }

    @Override
    public void initPresent() {
        mPresenter = new CommunicateBookPresenter();
    }

    @Override
    public void initView() {
        // The presenter gets this view before initData calls loadLetters, so showLetters has a
        // target.
        mPresenter.attachView(this, null);
        setTitle(R.string.select_personnel);

        layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        mRv.addItemDecoration(new SpacesItemDecoration(((int) getResources().getDimension(R.dimen.dp_0_5))));
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager1 = (LinearLayoutManager) manager;
                    manager1.findLastVisibleItemPosition();
                    // Runs only on scroll state changes; the first visible index is read from
                    // allUsers, where headers and users both carry a letter, so the side bar
                    // highlights the current group.
                    int firstPos = manager1.findFirstVisibleItemPosition();
                    if (firstPos == RecyclerView.NO_POSITION)
                        return;
                    String letter = allUsers.get(firstPos).letter;
                    if (!StringUtils.isEmpty(letter))
                        mSideBar.setLetter(letter);
                }
            }
        });
        mRv.setAdapter(adapter = new CommunicateAdapter(this));
        // Tapping a user row returns it under the params_data extra with RESULT_OK and closes the
        // screen.
        adapter.setListener((position, data) -> {
            Intent intent = new Intent();
            intent.putExtra("params_data", data);
            setResult(RESULT_OK, intent);
            finish();
        });

        // The adapter holds the same list object as allUsers, so rows added later by showLetters
        // appear after a notify without another setItems.
        adapter.setItems(allUsers);

        mSideBar.setBack(new SideBarCallback() {
            @Override
            public void onTouchReleased() {

            }

            @Override
            public void onLetterSelected(int length, String letter) {
                // Letters with no group in the data are ignored, and matching is exact, so the
                // side bar must send upper-case letters to hit the keys.
                if (letterPositions.containsKey(letter)) {
                    layoutManager.scrollToPositionWithOffset(letterPositions.get(letter), 0);
                }
            }
        });
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editString = s.toString();
                // Clearing the text restores the full list and the side bar, whose letter jumps
                // fit only that list.
                if (StringUtils.isEmpty(editString)) {
                    adapter.setItems(allUsers);
                    adapter.notifyDataSetChanged();
                    mSideBar.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mSideBar, View.VISIBLE);
                } else {
                    List<UsersBean> newData = new ArrayList<>();

                    for (int i = 0; i < allUsers.size(); i++) {
                        // Matching is a case-sensitive substring test on realName, with null names
                        // skipped, so typing Li keeps a user named Lisa but not lisa.
                        if (allUsers.get(i).realName != null) if (allUsers.get(i).realName.indexOf(editString) != -1)
                            newData.add(allUsers.get(i));
                    }

                    adapter.setItems(newData);
                    adapter.notifyDataSetChanged();
                    // The side bar is hidden while filtering because letterPositions points into
                    // allUsers, not into newData.
                    mSideBar.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mSideBar, View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.loadLetters();
    }

    @Override
    public void showLetters(UserLettersBean bean) {
        // Each letter group starts with a header row, followed by its users
        for (int i = 0; i < bean.userLetters.size(); i++) {
            // A fresh bean with only letter set serves as the header row and is drawn as a header
            // as long as its realName stays empty.
            UsersBean usersBean = new UsersBean();
            usersBean.letter = bean.userLetters.get(i).letter.toUpperCase();
            // The header's index is read before it is added, e.g. group A with two users then
            // group B gives A at 0 and B at 3.
            letterPositions.put(bean.userLetters.get(i).letter.toUpperCase(), allUsers.size());
            allUsers.add(usersBean);
            for (int j = 0; j < bean.userLetters.get(i).users.size(); j++) {
                // Users get their group's letter so the scroll listener can read it from any
                // visible row.
                bean.userLetters.get(i).users.get(j).letter = usersBean.letter;
                allUsers.add(bean.userLetters.get(i).users.get(j));
            }
        }
        // Rows are appended to allUsers without clearing it, and this single notify redraws the
        // whole list.
        adapter.notifyDataSetChanged();
    }
}
