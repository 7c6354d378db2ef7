-- Stand-in for the SQL Server segmentation table, run by H2 (MODE=MSSQLServer) as the INIT of the
-- sample DB configs; the database's name is the catalog. Safe to run on every new connection.
CREATE SCHEMA IF NOT EXISTS [dbo];
CREATE TABLE IF NOT EXISTS [dbo].[TBL_IVR_SEGMENTATION] ([MSISDN] VARCHAR(20) PRIMARY KEY, [CONN_TYPE] VARCHAR(10),
	[CUSTOMER_SEGMENT] VARCHAR(20), [LANG_CODE] VARCHAR(5), [LANG_HISTORY] VARCHAR(50));
MERGE INTO [dbo].[TBL_IVR_SEGMENTATION] KEY ([MSISDN]) VALUES
	('700000001', 'PREPAID', 'GOLD', 'EN', 'EN,SW'),
	('700000002', 'POSTPAID', 'PLATINUM', 'SW', 'SW'),
	('700000003', 'PREPAID', 'SILVER', 'EN', 'EN');
