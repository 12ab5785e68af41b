/*
 * Shows a list of questions as checkboxes and keeps the ids of the ticked ones in the shared
 * Global.Questionsid collection, which other code can read after the user chooses. The constructor
 * empties that collection. Each bind sets a box's checked state from it, and each click adds or
 * removes the row's id. This keeps the collection and the boxes in step as rows are recycled.
 */
package ir.valneno.ibastani_app.Adaptors;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import ir.valneno.ibastani_app.Global;
import ir.valneno.ibastani_app.R;
import ir.valneno.ibastani_app.model.questionOrders;

import java.util.List;

public class QuestionsAdaptor extends RecyclerView.Adapter<QuestionsAdaptor.QviewHolder> {

    /**
     * Backing list; row positions index straight into it, so its size should change only when the
     * adapter is notified.
     */
    List<questionOrders>questionsOrdersList;
    Context context;

    public QuestionsAdaptor(List<questionOrders> questionsOrdersList, Context context) {
        this.questionsOrdersList = questionsOrdersList;
        this.context = context;
        // A new list of questions starts with none selected.
        Global.Questionsid.clear();

    }

    @NonNull
    @Override
    public QviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.questions_row,parent,false);
        return new QviewHolder(v);
    }
    @Override
    public void onBindViewHolder(@NonNull final QviewHolder holder, int position) {
        questionOrders questionOrders = questionsOrdersList.get(position);

        holder.checkBoxQuestions.setText(questionOrders.getTitleQuestion());
        // Ids are recorded as strings, so an id of 12 is stored as "12". The holder keeps the id
        // so the click listener reads the id of the row bound now, not one from before recycling.
        holder.idQ=String.valueOf(questionOrders.getIdQuestion());
        // A recycled holder may carry the checked state of another question, so it is reset from
        // the shared collection on every bind.
        holder.checkBoxQuestions.setChecked(Global.Questionsid.contains(holder.idQ));
        // A new listener is set on each bind, replacing the one from the holder's previous row.
        holder.checkBoxQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on a question not yet recorded checks the box and records the id; a click
                // on a recorded one unchecks it and removes the id.
                if(!Global.Questionsid.contains(holder.idQ)){
                    holder.checkBoxQuestions.setChecked(true);
                    Global.Questionsid.add(holder.idQ);


                }
                else {
                    holder.checkBoxQuestions.setChecked(false);
                    Global.Questionsid.remove(holder.idQ);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return questionsOrdersList.size();
    }
    public class QviewHolder extends RecyclerView.ViewHolder{
        CheckBox checkBoxQuestions;
        String idQ;

        public QviewHolder(View itemView) {
            super(itemView);

            checkBoxQuestions = itemView.findViewById(R.id.checkBox_Questions);
            // Font and colour are applied once, when the holder is created, not on each bind.
            checkBoxQuestions.setTypeface(Global.typefacenormal);
            checkBoxQuestions.setTextColor(Color.parseColor("#7c7c7c"));

        }
    }
}
