/*
 * Lets the user drill down a three-level merchant category tree and returns the chosen leaf to the
 * caller. vendorCodeList fetches the whole tree in one reply and puts it into oneList. Tapping a
 * level-one item copies its children into twoList and shows the second RecyclerView, and tapping a
 * level-two item does the same for threeList. Each click handler toggles setVisibility so exactly
 * one of the three lists is visible, and every successful load resets the view to level one.
 * Tapping a level-three item sets RESULT_OK with its name and code and finishes, and a caller
 * receives these through onActivityResult.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityMccListBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.MccLevelOne;
import com.ellanix.happypay.model.MccRequest;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.CollectPassDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MccCodeListActivity extends BaseActivity {

    private ActivityMccListBinding binding;

    /**
     * One adapter per level; all three use the same row layout and differ only in which level's
     * name they bind into tv_type.
     */
    private BaseRecyclerViewAdapter<MccLevelOne> oneAdapter;
    private BaseRecyclerViewAdapter<MccLevelOne.MccLevelTwo> twoAdapter;
    private BaseRecyclerViewAdapter<MccLevelOne.MccLevelThree> threeAdapter;

    /**
     * Each list backs its adapter and is refilled in place with clear and addAll before
     * notifyDataSetChanged; twoList and threeList hold only the children of the most recently
     * tapped parent.
     */
    private List<MccLevelOne> oneList = new ArrayList<>();
    private List<MccLevelOne.MccLevelTwo> twoList = new ArrayList<>();
    private List<MccLevelOne.MccLevelThree> threeList = new ArrayList<>();

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected View getContentView() {
        binding = ActivityMccListBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void init(Intent intent) {
        // Pulling to refresh reloads the whole tree and, on success, jumps back to level one,
        // which discards the current drill-down position.
        binding.srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                vendorCodeList();
            }
        });
        // The back icon closes the screen at any level; it does not step back to the previous
        // level.
        binding.ivBack.setOnClickListener(this);

        binding.rvContentOne.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContentOne.addItemDecoration(new CollectPassDecoration(MccCodeListActivity.this, 1));
        binding.rvContentOne.setAdapter(oneAdapter = new BaseRecyclerViewAdapter<MccLevelOne>(this, oneList, R.layout.recycler_item_mcc) {
            @Override
            public void setValueForItem(BaseRecyclerViewAdapter.ViewHolder holder, int position) {
                MccLevelOne mccLevelOne = MccCodeListActivity.this.oneList.get(position);
                TextView tvType = holder.getViewById(R.id.tv_type);
                tvType.setText(mccLevelOne.getLevel_1());

            }
        });
        // Example: tapping the second level-one row copies oneList.get(1).getChildren() into
        // twoList, hides level one and shows level two. twoAdapter is assigned further down in
        // init, and this lambda only runs on a later click.
        oneAdapter.setOnItemClickListener((holder, position) -> {
            binding.rvContentOne.setVisibility(View.GONE);
            binding.rvContentTwo.setVisibility(View.VISIBLE);
            binding.rvContentThree.setVisibility(View.GONE);

            MccLevelOne mccLevelOne = oneList.get(position);
            twoList.clear();
            twoList.addAll(mccLevelOne.getChildren());
            twoAdapter.notifyDataSetChanged();
        });

        binding.rvContentTwo.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContentTwo.addItemDecoration(new CollectPassDecoration(MccCodeListActivity.this, 1));
        binding.rvContentTwo.setAdapter(twoAdapter = new BaseRecyclerViewAdapter<MccLevelOne.MccLevelTwo>(this, twoList, R.layout.recycler_item_mcc) {
            @Override
            public void setValueForItem(BaseRecyclerViewAdapter.ViewHolder holder, int position) {
                MccLevelOne.MccLevelTwo mccLevelTwo = MccCodeListActivity.this.twoList.get(position);
                TextView tvType = holder.getViewById(R.id.tv_type);
                tvType.setText(mccLevelTwo.getLevel_2());
            }
        });
        // Same pattern one level deeper: the tapped level-two entry's children replace threeList,
        // and only the third list stays visible.
        twoAdapter.setOnItemClickListener((holder, position) -> {
            binding.rvContentOne.setVisibility(View.GONE);
            binding.rvContentTwo.setVisibility(View.GONE);
            binding.rvContentThree.setVisibility(View.VISIBLE);

            MccLevelOne.MccLevelTwo mccLevelTwo = twoList.get(position);
            threeList.clear();
            threeList.addAll(mccLevelTwo.getChildren());
            threeAdapter.notifyDataSetChanged();
        });

        binding.rvContentThree.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContentThree.addItemDecoration(new CollectPassDecoration(MccCodeListActivity.this, 1));
        binding.rvContentThree.setAdapter(threeAdapter = new BaseRecyclerViewAdapter<MccLevelOne.MccLevelThree>(this, threeList, R.layout.recycler_item_mcc) {
            @Override
            public void setValueForItem(BaseRecyclerViewAdapter.ViewHolder holder, int position) {
                MccLevelOne.MccLevelThree mccLevelThree = MccCodeListActivity.this.threeList.get(position);
                TextView tvType = holder.getViewById(R.id.tv_type);
                tvType.setText(mccLevelThree.getLevel_3());
            }
        });
        // Leaf selection: the level-three name is returned as INTENT_VENDOR_TYPE and
        // getCategoryCodeF2f as INTENT_VENDOR_CODE, then the screen closes.
        threeAdapter.setOnItemClickListener((holder, position) ->  {
            MccLevelOne.MccLevelThree mccLevelThree = threeList.get(position);
            setResult(RESULT_OK, new Intent()
                    .putExtra("INTENT_VENDOR_TYPE", mccLevelThree.getLevel_3())
                    .putExtra("INTENT_VENDOR_CODE", mccLevelThree.getCategoryCodeF2f()));
            finish();
        });

        // Initial load; the level-one list is the one shown after it succeeds.
        vendorCodeList();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.iv_back) {
            finish();
        }

    }

    /**
     * 查询mcc
     */
    public void vendorCodeList() {
        // The request object is sent with no fields set here, and the full tree arrives in a
        // single reply.
        MccRequest request = new MccRequest();
        RxRetrofit.getInstance().getService()
                .getMcc(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<MccLevelOne>>>(MccCodeListActivity.this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The refresh indicator stays on from subscribe until onNext or onError
                        // turns it off.
                        binding.srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<List<MccLevelOne>> mccResponseBaseResponse) {
                        super.onNext(mccResponseBaseResponse);
                        binding.srlRefresh.setRefreshing(false);
                        // Every successful load resets visibility to level one, because twoList
                        // and threeList still hold children from the earlier tree until the user
                        // drills down again.
                        binding.rvContentOne.setVisibility(View.VISIBLE);
                        binding.rvContentTwo.setVisibility(View.GONE);
                        binding.rvContentThree.setVisibility(View.GONE);

                        oneList.clear();
                        // Top-level entries replace oneList wholesale; their nested children are
                        // read later, when an item is clicked.
                        oneList.addAll(mccResponseBaseResponse.getData());
                        oneAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        binding.srlRefresh.setRefreshing(false);
                    }
                });
    }
}
