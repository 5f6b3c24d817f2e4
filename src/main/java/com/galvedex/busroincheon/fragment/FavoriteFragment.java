/*
 * Lists the saved favourites from FavoriteDb and keeps them in step with the database. Each resume
 * reloads the list and switches the empty layout. Delete and memo changes are written to the
 * database first and then reloaded. An ItemTouchHelper forwards drags to the adapter. This
 * fragment implements FavoriteActionListener, so the adapter reports delete, memo and reorder
 * requests back here. A reorder is persisted through swapOrder.
 */
package com.galvedex.busroincheon.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FavoriteListAdapter;
import app.listener.FavoriteActionListener;

import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.FavoriteItem;

import db.FavoriteDb;

import java.util.ArrayList;

/**
 * 즐겨찾기 tab: saved stops, routes and subway lines and stations in their stored order. Rows are
 * reordered by dragging; delete and memo go through dialogs. Reloaded on every resume, so
 * favourites added on other screens show up.
 */
public class FavoriteFragment extends Fragment implements FavoriteActionListener {

    private FavoriteDb favoriteDb;
    private FavoriteListAdapter adapter;
    private View emptyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        // The database object comes from the application, so this screen shares it with the other
        // screens that save favourites.
        favoriteDb = ((CommonAppMgr) getActivity().getApplicationContext()).getFavoriteDb();
        emptyLayout = view.findViewById(R.id.ll_favorite_empty);

        RecyclerView recyclerView = view.findViewById(R.id.rv_favorite);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FavoriteListAdapter(getActivity(), this, new ArrayList<FavoriteItem>());
        recyclerView.setAdapter(adapter);

        // 길게 눌러 위아래로 끌면 순서 변경
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // Returning true accepts each move step, so the row keeps following the drag past
                // several positions.
                adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                adapter.onItemDismiss(viewHolder.getAdapterPosition());
            }
        }).attachToRecyclerView(recyclerView);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFavorites();
    }

    private void loadFavorites() {
        ArrayList<FavoriteItem> favorites = favoriteDb.getFavoriteList();
        adapter.setItems(favorites);
        emptyLayout.setVisibility(favorites.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDelete(final int id, String label) {
        new AlertDialog.Builder(getActivity())
                .setMessage("'" + label + "'을(를) 즐겨찾기에서 삭제할까요?")
                .setPositiveButton("삭제", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list is read back from the database instead of edited in place, so
                        // the rows and the empty layout match what was stored.
                        favoriteDb.delete(id);
                        loadFavorites();
                    }
                })
                .setNegativeButton("취소", null)
                .show();
    }

    @Override
    public void onMemo(final int id, String memo) {
        final EditText memoEdit = new EditText(getActivity());
        memoEdit.setSingleLine(true);
        memoEdit.setText(memo);
        new AlertDialog.Builder(getActivity())
                .setTitle("메모")
                .setView(memoEdit)
                .setPositiveButton("저장", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The memo is trimmed before storing, so text of only spaces is saved as
                        // an empty memo.
                        favoriteDb.updateMemo(id, memoEdit.getText().toString().trim());
                        loadFavorites();
                    }
                })
                .setNegativeButton("취소", null)
                .show();
    }

    @Override
    public void onOrderChanged(FavoriteItem from, FavoriteItem to) {
        // Only the stored order of the two given items is swapped; the adapter's rows are not
        // reloaded here.
        favoriteDb.swapOrder(from, to);
    }
}
