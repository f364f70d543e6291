/*
 * Binds a list of Job objects to RecyclerView rows built from list_item, one row per job. Binding
 * copies each job's fields into the row's text views, including a hidden id view, and then
 * re-attaches the row's accept-button listener for the current position. On a tap, the handler
 * reads the values back from those text views, not from the list, and sends them as extras to
 * AcceptJobActivity. The adapter keeps the list it is given, so getItemCount reports that list's
 * current size.
 */
package com.tortevia.android.app;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class JobAdapter extends RecyclerView.Adapter<JobAdapter.JobViewHolder> {

    /**
     * This context both inflates rows and launches AcceptJobActivity from a row's button.
     */
    Context mCtx;
    ArrayList<Job> jobsList;

    public JobAdapter(Context mCtx, ArrayList<Job> jobsList) {
        this.mCtx = mCtx;
        this.jobsList = jobsList;
    }

    @NonNull
    @Override
    public JobViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the row
        // still gets the parent's layout parameters.
        View v = LayoutInflater.from(mCtx).inflate(R.layout.list_item, viewGroup, false);
        return new JobViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull JobViewHolder jobViewHolder, final int position) {
        jobViewHolder.categoryJob.setText(jobsList.get(position).getJobsCategory());
        jobViewHolder.dateJob.setText(jobsList.get(position).getJobsDate());
        jobViewHolder.descriptionJob.setText(jobsList.get(position).getJobsDescription());
        jobViewHolder.priceJob.setText(jobsList.get(position).getJobsPrice());
        jobViewHolder.phoneJob.setText(jobsList.get(position).getJobsPhone());
        jobViewHolder.addressJob.setText(jobsList.get(position).getJobAdress());
        jobViewHolder.timeJob.setText(jobsList.get(position).getJobsTime());
        jobViewHolder.theId.setText(jobsList.get(position).getJobID());
        // This runs on every bind because holders are recycled; setOnClickListener replaces the
        // previous listener, so a reused row reports its new position, not an old one.
        jobViewHolder.onClick(position);
    }

    @Override
    public int getItemCount() {
        return jobsList.size();
    }



    class JobViewHolder extends RecyclerView.ViewHolder {


        TextView dateJob, descriptionJob, categoryJob, priceJob,  phoneJob, addressJob, timeJob, theId;
        Button btn;

        public JobViewHolder(View view) {
            super(view);

            dateJob = view.findViewById(R.id.date_text_view);
            descriptionJob = view.findViewById(R.id.desc_text_view);
            categoryJob = view.findViewById(R.id.category_text_view);
            priceJob = view.findViewById(R.id.price_text_view);
            phoneJob = view.findViewById(R.id.contact_text_view);
            addressJob = view.findViewById(R.id.address_text_view);
            timeJob = view.findViewById(R.id.time_text_view);
            theId = view.findViewById(R.id.id_text_view);

            // The id sits in a GONE view so the click handler can read it along with the visible
            // fields without it taking space in the row.
            theId.setVisibility(View.GONE);
            btn = view.findViewById(R.id.acceptJob);
        }

        public void onClick(final int position){
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toast shows a one-based number: the first row, position 0, reports Job
                    // 1.
                    Toast.makeText(mCtx, "Job " + (position+1) + " is ready", Toast.LENGTH_SHORT).show();
                    openAcceptActivity(
                            dateJob.getText().toString(),
                            descriptionJob.getText().toString(),
                            categoryJob.getText().toString(),
                            priceJob.getText().toString(),
                            phoneJob.getText().toString(),
                            addressJob.getText().toString(),
                            timeJob.getText().toString(),
                            theId.getText().toString()

                    );
                }
            });
        }

        /**
         * Arguments are positional and must stay in the order of the call above: date,
         * description, category, price, phone, address, time and id map to par[0] through par[7]
         * and to the extra keys below.
         */
        private void openAcceptActivity(String... par) {

            Intent intent = new Intent(mCtx, AcceptJobActivity.class);
            intent.putExtra("DATE", par[0]);
            intent.putExtra("DESCRIPTION", par[1]);
            intent.putExtra("CATEGORY", par[2]);
            intent.putExtra("PRICE", par[3]);
            intent.putExtra("PHONE", par[4]);
            intent.putExtra("ADDRESS", par[5]);
            intent.putExtra("TIME", par[6]);
            intent.putExtra("ID", par[7]);

            mCtx.startActivity(intent);

        }



    }
}
