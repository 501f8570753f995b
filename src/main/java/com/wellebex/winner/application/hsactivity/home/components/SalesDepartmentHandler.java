/*
 * Builds the sales-department lookup tables of SalesDepartmentInfoActivity from two responses.
 * Rows of function id 20027 become SalesDepartment objects grouped by trimmed region number, and
 * the activity then requests the branch list. Rows of function id 50203 map each city name to the
 * departments of its region, and the activity is then told the branches are loaded. Departments
 * must arrive before the city rows, or no city gets an entry.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.request.AuditRequest;
import com.wellebex.sdk.net.app.packet.request.ProvinceBranchRequest;
import com.wellebex.winner.model.SalesDepartment;
import com.wellebex.winner.tools.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

final class SalesDepartmentHandler extends ResponseHandler
{
    final SalesDepartmentInfoActivity activity;

    SalesDepartmentHandler(SalesDepartmentInfoActivity activity) { this.activity = activity; }

    @Override
    public void onComplete()
    {
    }

    @Override
    public void onMessageReceived(Message msg)
    {
        if ((msg.obj != null) && ((msg.obj instanceof ResponseMessage))) {
            ResponseMessage m = (ResponseMessage)msg.obj;
            switch (m.getFunctionId()) {
                case 50203:
                    ProvinceBranchRequest cityReader = new ProvinceBranchRequest(m.getBody());
                    for (cityReader.rewind(); cityReader.nextRow(); ) {
                        String r = cityReader.getRegionNo().trim();
                        // Rows with a blank region, or with a region that has no departments, are
                        // skipped; a repeated city name keeps the last list.
                        if (("".equals(r)) || (activity.departmentsByRegion.get(r) == null)) continue;
                        activity.departmentsByName.put(cityReader.getCityName(), activity.departmentsByRegion.get(r));
                    }

                    SalesDepartmentInfoActivity.onBranchesLoaded(activity);
                    break;
                case 20027:
                    AuditRequest reader = new AuditRequest(m.getBody());
                    for (reader.rewind(); reader.nextRow(); ) {
                        SalesDepartment d = new SalesDepartment();
                        d.address = reader.getAddress();
                        d.name = reader.getDepartName();
                        d.coordinate = reader.getString("vc_baidu_map");
                        d.telephone = reader.getTelNo();
                        // Blank regions are not skipped here, so such departments are grouped
                        // under the empty key.
                        String r = reader.getRegionNo().trim();
                        d.url = reader.getString("vc_url");
                        List<SalesDepartment> departments = (List)activity.departmentsByRegion.get(r);

                        // A region's list is created when it is first seen, and departments are
                        // appended in row order.
                        if (departments == null) departments = new ArrayList<SalesDepartment>();
                        departments.add(d);
                        activity.departmentsByRegion.put(r, departments);
                    }

                    SalesDepartmentInfoActivity.requestBranchList(activity);
            }

        }
    }
}
