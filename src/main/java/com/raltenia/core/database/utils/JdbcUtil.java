/*
 * Runs SQL reads through the KJDB handle from DBTools and keeps one transactional JDBC connection
 * per thread. read turns each row's data map into an object of the requested class with
 * ClassUtil.map2Bean. For transactions, setDataSource must come before open. open first closes
 * whatever connection this thread holds and then stores a new one in a static ThreadLocal.
 * rollBack and close act on that connection, and close also clears it. The private helpers bind
 * statement parameters, convert a ResultSet and release JDBC resources.
 */
package com.raltenia.core.database.utils;

import com.raltenia.core.database.DBTools;
import com.raltenia.core.utils.ClassUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.kymjs.kjframe.KJDB;
import org.kymjs.kjframe.database.DbModel;

public class JdbcUtil {
    /** 保存连接信息*/
    private static final ThreadLocal<Connection>connections=new ThreadLocal<Connection>();
    /** 数据源*/
    private DataSource dataSource;
    /** 设置开启连接事物所用的数据源*/
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }
    public List read(String sql, Class<?> cls) {
        if(sql==null||"".equals(sql))
            return null;
        KJDB kjdb= DBTools.getKjdb();
        // Reads go through KJDB, not through this thread's transactional connection.
        List<DbModel> dbModels=kjdb.findDbModelListBySQL(sql);
        List list=new ArrayList<>();
        for(DbModel dbModel:dbModels){
            list.add(ClassUtil.map2Bean(dbModel.getDataMap(),cls));
        }
        return list;
    }

    private void setParam(PreparedStatement pstmt, List<Object> params) throws Exception {
        //判断sql语句和参数是否为空
        if(pstmt==null||params==null||params.size()==0)
            return;
        //遍历参数列表设置参数
        for(int i=0;i<params.size();i++){
            // JDBC parameter indexes start at 1, so params [5, "a"] bind 5 to the first ? and "a"
            // to the second.
            pstmt.setObject(i+1,params.get(i));
        }
    }
    /** 关闭指定的连接资源*/
    private static void close(ResultSet rs,PreparedStatement pstmt){
        // The result set and statement are closed in separate try blocks, so a failure on one
        // still lets the other close.
        if(rs!=null){
            try {
                rs.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if(pstmt!=null){
            try {
                pstmt.clearBatch();
                pstmt.clearParameters();
                pstmt.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
    /** 释放所有的连接资源*/
    private static void release(ResultSet rs,PreparedStatement pstmt,Connection conn){
        close(rs,pstmt);
        if(conn!=null){
            try {
                // Auto-commit is restored before closing, so the connection is left in its default
                // mode.
                conn.setAutoCommit(true);
                conn.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
    /** 将结果集转换为对象列表*/
    private List<Object> getResultSet(ResultSet rs,Class<?> cls) throws Exception {
        if(rs==null)
            return null;
        boolean isMap=false;
        //没有指定类型或要映射到Map集合中时设为true
        if(cls==null||Map.class.equals(cls))
            isMap=true;
        // For Short, Byte, Long, Integer or String, only the first column of the first row is
        // read, giving at most one element; every other class goes through the row maps.
        boolean isBase=false;
        if(Short.class.equals(cls)
                ||Byte.class.equals(cls)
                ||Long.class.equals(cls)
                ||Integer.class.equals(cls)
                ||String.class.equals(cls))
            isBase=true;
        List<Object>list=new ArrayList<>();
        //获取ResultSet结果集的信息
        ResultSetMetaData rsmd=rs.getMetaData();
        //获取结果集中列的数量
        int count=rsmd.getColumnCount();
        //判断结果集是整型或其他基本数据类型
        if(isBase&&rs.next()){
            Object obj=rs.getObject(1);
            if(obj!=null)
                list.add(obj);
        }else
            //遍历结果集
            while (rs.next()){
                Map<String,Object>map=new HashMap<>();
                //遍历每一列
                for(int i=1;i<count+1;i++){
                    Object obj=rs.getObject(i);
                    // Null columns are left out of the row map, so in map mode a row whose columns
                    // are all null is dropped.
                    if(obj!=null){
                        map.put(rsmd.getColumnName(i),obj);
                    }
                }
                //判断是否实例化Map集合
                if(isMap){
                    //直接添加到数组中
                    if(map.size()!=0)
                        list.add(map);
                }else {
                    // Bean mode: map2Bean builds an instance of cls from the column-name map, and
                    // a null result is skipped.
                    Object obj=ClassUtil.map2Bean(map,cls);
                    //清空临时的Map
                    map.clear();
                    //判断返回值不为空就添加到数组中
                    if(obj!=null){
                        list.add(obj);
                    }
                }
            }
        return list;
    }
    public void rollBack(){
        //获取当前线程的数据库连接
        Connection conn = connections.get();
        if(conn!=null)
            try {
                // Rolls back only when the connection is open and auto-commit is off; the
                // connection stays in the ThreadLocal, so close is still needed afterwards.
                if(!conn.isClosed()&& !conn.getAutoCommit())
                     conn.rollback();
            } catch (SQLException e) {
                e.printStackTrace();
            }
    }
    /** 关闭连接事物*/
    public void close(){
        Connection conn = connections.get();
        if(conn!=null)
            try {
                // Pending work is committed only when auto-commit is off; removing the connection
                // from the ThreadLocal lets the next open start fresh.
                if(!conn.isClosed()){
                    //判断设置为不自动提交的话提交事物
                    if(!conn.getAutoCommit())
                        conn.commit();
                    //恢复自动提交
                    conn.setAutoCommit(true);
                    //关闭释放连接
                    conn.close();
                    //清空所有连接信息（释放connection）
                    connections.remove();
                }
                
            } catch (SQLException e) {
                e.printStackTrace();
            }
    }
    /** 开启连接事物*/
    public void open(){
        //先提交以前的连接
        close();
        // open does not change auto-commit, so commit and rollback only take effect if it was
        // turned off on this connection; when getConnection fails or returns a closed connection,
        // nothing is stored.
        try {
            //创建连接
            Connection conn = dataSource.getConnection();
            //判断是否成功获取连接
            if(conn!=null&&!conn.isClosed())
                //成功写入连接信息
                connections.set(conn);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
