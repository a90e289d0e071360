// Stands in for XRecyclerView (com.jcodecraeer.xrecyclerview), as the app calls it: an androidx
// RecyclerView that wraps the app's adapter with a pull-to-refresh row, header views and a
// load-more row.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows, in order: the refresh row (while pull refresh is enabled; it has no height until pulled),
 * the header views, the app adapter's items, the load-more row (while load more is enabled; no
 * height until loading). So the app adapter's item i sits at position i + header rows, and that
 * is the position its holders report; its onBindViewHolder still receives i.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH = -10001;
    private static final int TYPE_FOOTER = -10002;
    // Header i has view type TYPE_HEADER_BASE - i.
    private static final int TYPE_HEADER_BASE = -20000;

    private final List<View> headers = new ArrayList<>();
    private TextView refreshRow;
    private TextView footerRow;
    private int refreshHeight;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        refreshRow = newRow(context, "下拉刷新");
        footerRow = newRow(context, "正在加载...");
    }

    private static TextView newRow(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return row;
    }

    private static void setRowHeight(View row, int height) {
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        lp.height = height;
        row.setLayoutParams(lp);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** Ends the refresh (pageNo 1) or the load more (a later page) that fetched page pageNo. */
    public void autoComplete(int pageNo) {
        if (pageNo <= 1) {
            refreshing = false;
            refreshRow.setText("下拉刷新");
            setRowHeight(refreshRow, 0);
        } else {
            loadingMore = false;
            setRowHeight(footerRow, 0);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    private int headerRows() {
        return (pullRefreshEnabled ? 1 : 0) + headers.size();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (pullRefreshEnabled && loadingListener != null && !refreshing && !loadingMore) {
            int action = e.getActionMasked();
            // The list is at its top while the refresh row (first row) is laid out from the top.
            if (action == MotionEvent.ACTION_MOVE && refreshRow.getParent() == this && refreshRow.getTop() >= 0) {
                // The pull here is half the finger's travel, while XRecyclerView divides that
                // travel by three.
                int pulled = (int) ((e.getY() - downY) / 2);
                if (pulled > 0) {
                    refreshRow.setText(pulled >= refreshHeight ? "释放立即刷新" : "下拉刷新");
                    setRowHeight(refreshRow, pulled);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (action == MotionEvent.ACTION_UP && refreshRow.getLayoutParams().height >= refreshHeight) {
                    refreshing = true;
                    refreshRow.setText("正在刷新...");
                    setRowHeight(refreshRow, refreshHeight);
                    loadingListener.onRefresh();
                } else {
                    setRowHeight(refreshRow, 0);
                }
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || loadingListener == null
                || loadingMore || refreshing) {
            return;
        }
        // Here only a LinearLayoutManager or a subclass such as GridLayoutManager can start load
        // more, while XRecyclerView also finds the last visible row of a
        // StaggeredGridLayoutManager.
        LayoutManager manager = getLayoutManager();
        // The load-more row has no height while idle, so the end is reached once the last row
        // before it is visible.
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 2) {
            loadingMore = true;
            setRowHeight(footerRow, ViewGroup.LayoutParams.WRAP_CONTENT);
            loadingListener.onLoadMore();
        }
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headerRows(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + headerRows(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headerRows(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headerRows(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from + headerRows(), to + headerRows());
                }
            });
        }

        @Override
        public int getItemCount() {
            return headerRows() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            int top = pullRefreshEnabled ? 1 : 0;
            if (position < top) {
                return TYPE_REFRESH;
            }
            if (position < headerRows()) {
                return TYPE_HEADER_BASE - (position - top);
            }
            int inner = position - headerRows();
            if (inner < adapter.getItemCount()) {
                return adapter.getItemViewType(inner);
            }
            return TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH) {
                return new FixedHolder(refreshRow);
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedHolder(footerRow);
            }
            if (viewType <= TYPE_HEADER_BASE) {
                return new FixedHolder(headers.get(TYPE_HEADER_BASE - viewType));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int inner = position - headerRows();
            if (!(holder instanceof FixedHolder) && inner >= 0 && inner < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, inner);
            }
        }
    }
}
