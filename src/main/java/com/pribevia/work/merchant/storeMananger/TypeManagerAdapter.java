/*
 * Shows big store categories, each row with a name, add and remove controls and a nested
 * non-scrolling list of its small categories. Each bind builds a new TypeManagerSmaAdapter for
 * that row's small classes and forwards its removals to this adapter's listener. Add opens a text
 * dialog and passes the entered name with the big category id to onAddSma. Remove asks for
 * confirmation and passes the big category id to onRemove. setOnClickListener must be called
 * before any click, since every handler calls the listener without a null check.
 */
package com.pribevia.work.merchant.storeMananger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.StoreType;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.DialogUtil.EdittextDialog;
import com.pribevia.work.merchant.utils.DialogUtil.TypeDialog;
import com.pribevia.work.merchant.utils.NoScroLayparams;

import java.util.ArrayList;
import java.util.List;

public class TypeManagerAdapter extends RecyclerView.Adapter<TypeManagerAdapter.ViewHolder> {

    Context context;
    /**
     * The initial list is replaced in the constructor by the caller's list itself, not a copy, so
     * the caller's changes show up after a notify call.
     */
    List<StoreType>storeData=new ArrayList<>();
    private   OnClickListener mOnClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvName;
        TextView tvAdd;
        TextView tvRemove;
        RecyclerView rySma;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }



    public TypeManagerAdapter(Context context, List<StoreType> storeData){
        this.context=context;
        this.storeData=storeData;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_type_manager_big,parent,false);

        ViewHolder holder=new ViewHolder(view);

        // The nested list's layout manager is set once per holder with scrolling turned off, and
        // each later bind only swaps the adapter.
        NoScroLayparams layparams=new NoScroLayparams(context);
        layparams.setScrollEnabled(false);
        holder.rySma.setLayoutManager(layparams);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        // Kept final because it also becomes the small adapter's bigName, which prefixes its
        // removal dialog titles.
        final  String classname=storeData.get(position).getClassname();
        holder.tvName.setText(classname);
        List<StoreType.SmaClass>  smaclass=storeData.get(position).getSmaclass();
        // A new adapter is made on every bind, so no small-category state survives recycling of a
        // row.
        final TypeManagerSmaAdapter adapter=new TypeManagerSmaAdapter(context,smaclass,classname);
        holder.rySma.setAdapter(adapter);
        adapter.setOnClickListener(new TypeManagerSmaAdapter.OnClickListener() {
            @Override
            public void onRemove(String id) {
                // Small-category removals reach the same onRemove as big-category removals, so the
                // listener gets only an id and cannot tell the two apart by the call alone.
                mOnClickListener.onRemove(id);
            }
        });


        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read when the button is clicked, using the position captured at bind
                // time.
                final String cid=storeData.get(position).getId();
                final EdittextDialog dialog=new EdittextDialog(context,"添加小类","");
                dialog.show();

                // The listener is attached after show; on confirm the typed text and the big
                // category id go to onAddSma before the dialog closes.
                dialog.setClicklistener(new EdittextDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String text) {
                        Log.d("edit->"+text);
                        mOnClickListener.onAddSma(text,cid);
                        dialog.dismiss();
                    }
                });


            }
        });




        holder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              final String cid= storeData.get(position).getId();
              final String classname= storeData.get(position).getClassname();
              final List<StoreType.SmaClass>smaclass=storeData.get(position).getSmaclass();
                // The confirmation dialog receives the big category name; only doConfirm reports
                // the removal, and doCancel just closes.
                final TypeDialog myDialog = new TypeDialog(context, classname);
                myDialog.show();
                myDialog.setClicklistener(new TypeDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {

                        // Only the id is reported; this adapter does not remove the row itself,
                        // unlike the small-category adapter.
                        mOnClickListener.onRemove(cid);
                        myDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        myDialog.dismiss();
                    }
                });
            }
        });


    }



    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor; if that list was null, this throws.
        return storeData.size();
    }
    /**
     * Both callbacks carry ids as strings; onAddSma pairs the new small category name with its
     * parent's id.
     */
    public interface OnClickListener {
        void onAddSma(String name, String cid);
        void onRemove(String id);
    }
    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}
